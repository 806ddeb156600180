/*
 * Turns arrows plus one tonic bottle in a shaped grid into tipped arrows that carry the tonic's
 * potion definition. The serializer wraps a shaped recipe template, so matching comes from that
 * template, and this class builds only the result. The number of arrows out equals the number of
 * grid slots holding arrows.
 */
package org.oblevik.mcmods.vfp.tonics;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.recipes.ShapedRecipeWrapping;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Specialized 1-drink tonic bottle to tipped arrows recipe.
 * 
 * @see CompositeTonicRecipe
 */
public final class TonicToTippedArrowsRecipe extends ShapedRecipeWrapping {
    public static final String NAME = ModInfo.rstring("tonic_tipped_arrow_shaped");

    public static final Serializer<TonicToTippedArrowsRecipe> SERIALIZER
        = new Serializer<>(TonicToTippedArrowsRecipe::new);


    TonicToTippedArrowsRecipe(ShapedRecipe template) { super(template); }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer grid) {
        // The empty stack is returned whenever no valid arrow/tonic pair is found or the effects
        // come out empty.
        ItemStack out = ItemStack.f_41583_;
        ItemStack tipped_arrow = new ItemStack(Items.f_42738_);
        if (tipped_arrow.m_41619_()) return out;
        ItemStack tonic = null;
        int n_spread = 0;
        // Each non-empty slot that matches the arrows tag or the plain arrow item adds one to the
        // count, whatever its stack size. If several tonics are present, the last one scanned is
        // used.
        for (int i=0; i<grid.m_6643_(); ++i) {
            ItemStack next = grid.m_8020_(i);
            if (!ItemStacks.isEmpty(next)) {
                if (RID.matches(next, "minecraft:arrows", Items.f_42412_))
                    ++n_spread;
                else if (TonicDrink.isa(next))
                    tonic = next;
            }
        }
        if (tonic!=null && n_spread>0) {
            List<MobEffectInstance> effects = Potions.getEffects(tonic, false);
            if (!effects.isEmpty()) {
                // The effects are split across the arrow count. If the split leaves nothing, no
                // arrows are produced.
                effects = CompositeTonicRecipe.splitEffects(effects, n_spread);
                if (!effects.isEmpty()) {
                    out = tipped_arrow;
                    Potions.copyDefinition(tonic, out);
                    initUnlocalizedName(tonic, out);
                    if (tonic.m_41788_()) out.m_41714_(tonic.m_41786_());
                    // The output count equals the number of arrow slots. For example, eight arrow
                    // slots around one tonic in a 3x3 grid give 8 tipped arrows.
                    out.m_41764_(n_spread);
                }
            }
        }
        return out;
    }

    private void initUnlocalizedName(ItemStack tonic, ItemStack arrow) {
        // When the tonic's potion type does not count as real under Potions.isReal, the arrow gets
        // a fixed translation key in place of a name built from the potion type.
        Potion type = PotionUtils.m_43579_(tonic);
        if (!Potions.isReal(type))
            ItemStacks.setUnlocalizedNameOverride(arrow, "tipped_arrow.vfp.effect.moonshine_potion");
    }

}
