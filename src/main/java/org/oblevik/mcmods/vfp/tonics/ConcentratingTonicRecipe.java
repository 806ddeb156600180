/*
 * A crafting recipe that concentrates identical potion-like items with one empty bottle: each
 * eligible effect goes up one amplifier level and its duration is halved. m_5874_ requires every
 * source to carry the same effect list and keeps the first source as a sample. The output is a
 * TonicDrink when any source is from outside vanilla or has a custom name; otherwise it is a copy
 * of the sample with the new effects and a translated name.
 */
package org.oblevik.mcmods.vfp.tonics;

import java.util.List;
import java.util.ListIterator;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.ModIntegration;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.recipes.ShapedRecipeWrapping;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;

public final class ConcentratingTonicRecipe extends ShapedRecipeWrapping {

    public static final String NAME = ModInfo.rstring("concentrated_tonic_shaped");
    public static final Serializer<ConcentratingTonicRecipe> SERIALIZER = new Serializer<ConcentratingTonicRecipe>(ConcentratingTonicRecipe::new);

    ConcentratingTonicRecipe(ShapedRecipe from) {
        super(from);
    }

    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    // true if nothing collected yet, or if both lists hold the same effects
    private boolean isSame(List<MobEffectInstance> have, List<MobEffectInstance> adding) {
        // concoction is null until the first source is seen, so the first source always matches.
        if (have==null) return true;
        // Sizes must match and every effect must be contained in the other list, which relies on
        // MobEffectInstance equality.
        return have.size()==adding.size() && have.containsAll(adding);
    }

    @Override
    public ItemStack m_5874_(final CraftingContainer grid) {
        final byte MAX_LEVEL = VfpConfig.maxMoonshineConcentration();
        ItemStack out = ItemStack.f_41583_;
        // A configured concentration of 0 or less turns the recipe off.
        if (VfpConfig.getInstance().allowMoonshineMixing() && MAX_LEVEL>0) {
            int n_spread = 0;
            List<MobEffectInstance> concoction = null;
            ItemStack sample = null;
            boolean make_tonic = false, fortify = true;
            for (int i = 0; i<grid.m_6643_(); i++) {
                ItemStack next = grid.m_8020_(i);
                if (!ItemStacks.isEmpty(next)) {
                    if (RID.matches(next, "empty_bottles", VfpObj.Our_Empty_Bottle_obj)) {
                        n_spread++;
                    } else if (Potions.isad(next)) {
                        final List<MobEffectInstance> add = Potions.getEffects(next, true);
                        // One source with a different effect list fails the whole craft at once.
                        if (!isSame(concoction, add)) return out; // FAILED
                        if (concoction==null) {
                            concoction = add;
                            sample = next;
                        }
                        // make_tonic becomes true once any source is non-vanilla or custom-named,
                        // and it stays true.
                        make_tonic |= !ModIntegration.MINECRAFT.belongsTo(next) || next.m_41788_();
                        // fortify starts true and stays true only while make_tonic already holds
                        // and each source is TonicDrink.isaf; an unnamed vanilla first source
                        // clears it for good.
                        fortify &= make_tonic && TonicDrink.isaf(next);
                    }
                }
            }
            if (n_spread==1 && (concoction!=null)) {
                ListIterator<MobEffectInstance> litr = concoction.listIterator();
                while (litr.hasNext()) {
                    MobEffectInstance ei = litr.next();
                    // Any effect shorter than 2 ticks fails the craft, because halving it would
                    // leave no duration.
                    if (ei.m_19557_()<2) return out; // FAILED
                    // Only non-instant effects, plus the one vanilla effect named here, below
                    // MAX_LEVEL are concentrated; the rest are left as they are.
                    if ((!ei.m_19544_().m_8093_() || ei.m_19544_()==MobEffects.f_19618_) && ei.m_19564_()<MAX_LEVEL) {
                        CompoundTag dat = new CompoundTag();
                        // The effect is saved to a tag so that its amplifier and duration can be
                        // edited, then rebuilt with m_19560_.
                        ei.m_19555_(dat);
                        byte amplifier = dat.m_128445_("Amplifier");
                        int duration = dat.m_128451_("Duration");
                        if (amplifier>=0 && duration>1) {
                            amplifier++; // one less than visual
                            dat.m_128344_("Amplifier", amplifier);
                            // For example, amplifier 0 with 3600 ticks becomes amplifier 1 with
                            // 1800 ticks.
                            duration /= 2;
                            dat.m_128405_("Duration", duration);
                        }
                        MobEffectInstance replacement = MobEffectInstance.m_19560_(dat);
                        litr.set(replacement);
                    }
                }
                // The colour is recomputed from the concentrated list.
                int color = PotionUtils.m_43564_(concoction);
                String labelid = "tooltip.vfp.bootleg.potion";
                if (make_tonic) {
                    out = TonicDrink.create(concoction, fortify, color, labelid);
                } else {
                    out = ItemStacks.copy1(sample); //fortunately tested for exists up front !
                    Potions.copyDefinition(out, concoction, color);
                    //try to make these translated
                    String type_id0 = Potions.getTypeTranslationKeyOrNull(sample, "item.minecraft.potion.effect.");
                    if (type_id0!=null) {
                        // The "_f" key takes the translated effect type as its argument; without a
                        // type key the plain label is used.
                        out.m_41714_(Strings.translatable(labelid + "_f", Strings.translatable(type_id0)));
                    } else {
                        out.m_41714_(Strings.translatable(labelid));
                    }
                }
            }
        }
        return out;
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) {
        return BasicTonicRecipe.getRemainingIncludingEmptyGlassBottles(grid);
    }

    @Override
    public NonNullList m_7457_(Container container) {
        return this.getRemainingItems((CraftingContainer)container);
    }

}
