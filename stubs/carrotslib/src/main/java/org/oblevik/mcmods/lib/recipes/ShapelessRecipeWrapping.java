// Stand-in for the support library's ShapelessRecipeWrapping: a shapeless recipe made from another, whose leftovers its subclass may decide.
package org.oblevik.mcmods.lib.recipes;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.ShapelessRecipe;

public abstract class ShapelessRecipeWrapping extends ShapelessRecipe {
    protected ShapelessRecipeWrapping(ShapelessRecipe from) {
        super(from.m_6423_(), from.m_6076_(), from.m_8043_(), from.m_7527_());
    }

    /** What is left in the grid after crafting: the game's leftovers unless a subclass says otherwise. */
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) { return JR.defaultRecipeGetRemainingItems(grid); }

    @Override
    public NonNullList<ItemStack> m_7457_(Container inv) { return getRemainingItems((CraftingContainer) inv); }
}
