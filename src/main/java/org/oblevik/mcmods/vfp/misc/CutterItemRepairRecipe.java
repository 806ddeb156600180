/*
 * Merges two or more flint cutters into a single cutter whose uses equal the sum of their
 * remaining uses. matches accepts a grid that holds only cutters, at least two of them.
 * getCraftingResult scans the grid again, adds up the uses left, and builds the result through
 * VfpCutterItem.repaired. The remaining items are all empty, so every input cutter is used up.
 */
package org.oblevik.mcmods.vfp.misc;

import com.google.gson.JsonObject;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;

import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpRecipe;

/**
 * Special repair recipe for flint cutter item so that two or more
 * cutters can be combined into one cutter holding their combined
 * remaining uses.
 *
 */
public final class CutterItemRepairRecipe extends VfpRecipe {

  //IRecipe methods
  //---------------
  
    @Override public boolean func_77569_a(InventoryCrafting grid, World world) {
        int n = 0;
        for (int i=0; i<grid.func_70302_i_(); i++) {
            final ItemStack next = grid.func_70301_a(i);
            if (!MinecraftGlue.ItemStacks_isEmpty(next)) {
                Item item = next.func_77973_b();
                // A single stack of any other item rejects the whole grid.
                if (item!=VfpObj.Flint_Cutter_obj) return false;
                n++;
            }
        }
        // A lone cutter does not match.
        return (n>1);
    }

    /**
     * There is no fixed output. The result is computed from each grid.
     */
    @Override public ItemStack func_77571_b() {
        return MinecraftGlue.ItemStacks_NULLSTACK();
    }

    @Override public boolean func_194133_a(int width, int height) {
        // The grid needs at least two slots, so 2x1 fits and 1x1 does not.
        return (width*height>1);
    }

    @Override public ItemStack func_77572_b(InventoryCrafting grid) {
        ItemStack out = MinecraftGlue.ItemStacks_NULLSTACK();
        int n = 0;
        int usesLeft = 0;
        for (int i=0; i<grid.func_70302_i_(); i++) {
            final ItemStack next = grid.func_70301_a(i);
            if (!MinecraftGlue.ItemStacks_isEmpty(next)) {
                Item item = next.func_77973_b();
                if (item!=VfpObj.Flint_Cutter_obj) return out;
                n++;
                // For example, cutters with 3 and 5 uses left give repaired(8).
                usesLeft += VfpCutterItem.getUsesLeft(next);
            }
        }
        // Cutters that are all worn to zero uses still match, but they yield an empty result.
        if (n > 1 && usesLeft > 0) {
            out = VfpCutterItem.repaired(usesLeft); 
        }
        return out;
    }

    @Override public NonNullList<ItemStack> func_179532_b(InventoryCrafting grid) {
      // Every slot is left empty, so no cutter stays behind in the grid.
      return MinecraftGlue.emptyNonNullItemStackList(grid.func_70302_i_()); //empty stack in every slot
    }

  //Singleton-factory inner class
  //-----------------------------
 
    public static final class Factory implements IRecipeFactory {

        /**
         * The JSON contents are ignored, and each call returns a new recipe.
         */
        @Override public IRecipe parse(JsonContext context, JsonObject json) {
            return new CutterItemRepairRecipe();
        }
    }
}
