/*
 * Builds the dry-water crafting result. It scans the grid for food powder of the water type. When
 * exactly one is present, it passes the wrapped shapeless recipe's baseline output and that powder
 * to DryWater.createGelo. The serializer builds instances from a parsed shapeless recipe, so the
 * wrapped recipe still decides which ingredients match.
 */
package org.oblevik.mcmods.vfp.tonics;

import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;

import org.oblevik.mcmods.lib.recipes.ShapelessRecipeWrapping;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.agents.FoodPowder;

/**
 * Special recipe/shapeless for {@link DryWater}.
 * 
 * @see DryWater
 */
public final class DryWaterRecipe extends ShapelessRecipeWrapping {

    public static final String NAME = ModInfo.rstring("drywater_shapeless");
    public static final ShapelessRecipeWrapping.Serializer<DryWaterRecipe> SERIALIZER = new ShapelessRecipeWrapping.Serializer<>(DryWaterRecipe::new);
    DryWaterRecipe(ShapelessRecipe from) { super(from); }

    @Override public RecipeSerializer<?> m_7707_() { return SERIALIZER; }

    @Override
    public ItemStack m_5874_(final CraftingContainer grid) {
        ItemStack out = ItemStack.f_41583_;
        ItemStack drywater = null;
        for(int i=0; i<grid.m_6643_(); ++i) {
            final ItemStack next = grid.m_8020_(i);
            // A second water powder returns the empty result at once, so a grid with two or more
            // water powders never crafts.
            if (FoodPowder.is(next, FoodPowder.Type.WATER)) {
                if (drywater!=null)
                    return out;
                drywater = next;
            }
        }
        if (drywater!=null)
            out = DryWater.createGelo(baseline_getCraftingResult(grid), drywater);
        return out;
    }
}
