/*
 * Shaped counterpart of the soaked-food recipe. The wrapped shaped recipe decides the pattern, the
 * result comes from SoakFoodShapelessRecipe.getCraftedSoakedFood using this recipe's own output,
 * and the leftovers come from BasicTonicRecipe.getRemainingIncludingEmptyGlassBottles.
 */
package org.oblevik.mcmods.vfp.tonics;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.oblevik.mcmods.lib.recipes.ShapedRecipeWrapping;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Shaped recipe for potion-soaked foods.
 * <p>
 * Shares its crafting logic with {@link SoakFoodShapelessRecipe}.
 */
public class SoakFoodShapedRecipe extends ShapedRecipeWrapping {

    public static final String NAME = ModInfo.rstring("potion_soaked_shaped");
    public static final ShapedRecipeWrapping.Serializer<SoakFoodShapedRecipe> SERIALIZER = new ShapedRecipeWrapping.Serializer<>(SoakFoodShapedRecipe::new);
    public SoakFoodShapedRecipe(ShapedRecipe from) { super(from); }

    @Override
    public RecipeSerializer<?> m_7707_() { return SERIALIZER; }

    public NonNullList<ItemStack> getRemainingItems(final CraftingContainer grid) {
        return BasicTonicRecipe.getRemainingIncludingEmptyGlassBottles(grid); 
    }    

    @Override
    public ItemStack m_5874_(final CraftingContainer grid) {
        // The recipe's own output is used only when a gold nugget is in the grid; otherwise the
        // soaked item is derived from the food itself.
        return SoakFoodShapelessRecipe.getCraftedSoakedFood(grid, m_8043_());
    }

    @Override
    public NonNullList m_7457_(Container container) { return getRemainingItems((CraftingContainer)container); } 
}
