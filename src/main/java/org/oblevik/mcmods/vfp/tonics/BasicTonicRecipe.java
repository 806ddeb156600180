package org.oblevik.mcmods.vfp.tonics;

import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.recipes.JR;
import org.oblevik.mcmods.vfp.common.VfpLiquidNonFood;

/**
 * What the tonic recipes share: the potion-like drinks they use up leave their bottles in the grid.
 */
abstract class BasicTonicRecipe {

    /**
     * The game's leftovers, and where a slot leaves nothing but held a potion-like drink, its empty
     * container: a glass bottle for a potion, the drink's own for the mod's drinks.
     */
    static NonNullList<ItemStack> getRemainingIncludingEmptyGlassBottles(final CraftingContainer grid) {
        final NonNullList<ItemStack> left = JR.defaultRecipeGetRemainingItems(grid);
        for (int i = 0; i < left.size(); i++) {
            final ItemStack in = grid.m_8020_(i);
            if (left.get(i).m_41619_() && Potions.isap(in, false))
                left.set(i, in.m_41720_() instanceof VfpLiquidNonFood drink ? drink.getNewEmptyContainer() : new ItemStack(Items.f_42590_));
        }
        return left;
    }

    private BasicTonicRecipe() { }
}
