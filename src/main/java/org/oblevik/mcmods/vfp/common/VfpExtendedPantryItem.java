/*
 * Defines a pantry item whose default visibility also depends on a caller-supplied predicate. The
 * config's show-all setting overrides both this predicate and the base hiding rule.
 */
package org.oblevik.mcmods.vfp.common;

import com.google.common.base.Predicates;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

import org.apache.commons.lang3.Validate;

/**
 * A VFP pantry item with extended 'isVisible' check for advanced config.
 */
public class VfpExtendedPantryItem extends VfpPantryItem {

    public VfpExtendedPantryItem(final @Nonnull VfpProfile profile, final LikeFood like, final @Nonnull Predicate<Item> test, CreativeModeTab tab) {
        super(profile,like,tab);
        Validate.notNull(test,"A non-null test is required");
        _show_self=test;
    }

    /**
     * Leaves `_show_self` as always-true; a subclass may assign its own test.
     */
    protected VfpExtendedPantryItem(final @Nonnull VfpProfile profile, final LikeFood like, CreativeModeTab tab) {
        super(profile,like,tab);
    }

    @Override
    public boolean isHiddenByDefault() {
        if (VfpConfig.getInstance().showAllItemsInUI()) return false;
        // The item is hidden if the base class hides it or if the predicate rejects it.
        return super.isHiddenByDefault() || !_show_self.test(this);
    }

    protected Predicate<Item> _show_self=Predicates.alwaysTrue();

}
