/*
 * Defines a plain item whose default visibility is decided entirely by a predicate, unless the
 * config shows every item. The nested `IsIngredientPresent` is one such predicate: it ignores the
 * item and checks whether any of its listed ids can be found in a chosen domain, such as loaded
 * mods, config entries, the item registry, or defined ingredients.
 */
package org.oblevik.mcmods.vfp.common;

import com.google.common.base.Predicates;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.RID;

/**
 * A VFP plain item with extended 'isVisible' check for advanced config.
 */
public class VfpExtendedPlainItem extends VfpPlainItem {

    /**
     * Returns true as soon as any one choice is found. Choices are tried in order, and if none
     * matches the result is false.
     */
    public static final class IsIngredientPresent implements Predicate<Item> {
        public IsIngredientPresent(VfpAware.IdDomain selector, String ...choices) {
            // Requires a selector and at least one choice; anything else throws at construction.
            Validate.isTrue(selector!=null && choices!=null && choices.length>0);
            _selector=selector; _choices=choices;
        }

        @Override
        public boolean test(Item item) {
            final VfpConfig config=VfpConfig.getInstance();
            switch (_selector) {
                case MODID:
                    // Loaded mods count only while inter-mod recipes are enabled; otherwise this
                    // domain always fails.
                    if (config.includeInterModRecipes()) {
                        for (String modid : _choices) {
                            if (config.isModLoaded(modid)) {
                                return true;
                            }
                        }
                    }
                    break;
                case CONFIG:
                    for (String ingredient : _choices) {
                        if (config.isPresent(ingredient)) {
                            return true;
                        }
                    }
                    break;
                case REGISTRY:
                    for (String rstring : _choices) {
                        final ResourceLocation rid=ResourceLocation.m_135820_(rstring);
                        // A string that does not parse to a resource location gives null and is
                        // skipped rather than throwing.
                        if (rid!=null && ForgeRegistries.ITEMS.containsKey(rid)) {
                            return true;
                        }
                    }
                    break;
                // Any selector not named above checks each choice with `RID.isIngredientDefined`.
                default:
                    for (String taggroup : _choices) {
                        if (RID.isIngredientDefined(taggroup)) {
                            return true;
                        }
                    }
                    break;
            }

            return false;
        }

        private final VfpAware.IdDomain _selector;
        private final String[] _choices;
    }

    public VfpExtendedPlainItem(final @Nonnull VfpProfile profile, final @Nonnull Predicate<Item> test, CreativeModeTab tab) {
        super(profile,tab);
        Validate.notNull(test,"A non-null test is required");
        _show_self=test;
    }

    /**
     * Leaves `_show_self` as always-true, so the item stays visible until a subclass assigns
     * another test.
     */
    protected VfpExtendedPlainItem(final @Nonnull VfpProfile profile, CreativeModeTab tab) {
        super(profile,tab);
    }

    @Override
    public boolean isHiddenByDefault() {
        if (VfpConfig.getInstance().showAllItemsInUI()) return false;
        // Unlike the pantry variant, this ignores the superclass's hidden state; the predicate
        // alone decides.
        return !_show_self.test(this);
    }

    protected Predicate<Item> _show_self=Predicates.alwaysTrue();

}
