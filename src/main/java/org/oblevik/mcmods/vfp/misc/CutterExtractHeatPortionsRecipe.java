package org.oblevik.mcmods.vfp.misc;

import com.google.gson.JsonObject;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;

import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpRecipe;

/**
 * Special recipe for extracting heat portions from furnace fuels.
 * <p>Recipe is shapeless combination of one (1) Flint Cutter, exactly one (1) Heat Portion and one (1)
 * furnace fuel (burning no longer than a full stack) which yields one Heat Portion for each item the
 * fuel can smelt plus one for the input portion.
 *
 */
public final class CutterExtractHeatPortionsRecipe extends VfpRecipe {

  //IRecipe methods
  //---------------
  
    private int smeltCount(final Item item, final ItemStack stack) {
        // Fuel burning for 1600 ticks gives 1600/200 = 8 smelts. Fuel under 200 ticks gives 0, and
        // fuel over the full-stack limit or with no burn time gives -1; both are rejected by
        // matches.
        int bT = TileEntityFurnace.func_145952_a(stack);
        if ((bT > 0) && bT<=MinecraftGlue.BurnTimes.FULL_STACK_BURN_TIME) {
            bT /= 200; //burn ticks per smelted item
            return bT;
        }
        return -1;
    }

    @Override public boolean func_77569_a(InventoryCrafting grid, World world) {
        // Each occupied slot counts once, whatever its stack size. Any item that is not a cutter,
        // a heat portion or an accepted fuel rejects the grid at once.
        if (!VfpConfig.getInstance().allowGeneralFlintCutter()) return false; //feature contingency
        int n_cutter = 0;
        int n_marker = 0;
        int n = 0;
        for (int i=0; i<grid.func_70302_i_(); i++) {
            final ItemStack next = grid.func_70301_a(i);
            if (!MinecraftGlue.ItemStacks_isEmpty(next)) {
                Item item = next.func_77973_b();
                if (MinecraftGlue.RID.matches(next,"itemFoodCutter",VfpObj.Flint_Cutter_obj)) {
                    n_cutter++;
                } else if (item==VfpObj.Heat_Portion_obj) {
                    n_marker++;
                } else {
                    if (smeltCount(item,next)<=0) return false;
                    n++;
                }
                if (n_cutter>1 || n_marker>1) return false; //cannot recover from multiple units
            }
        }
        return (n_cutter==1 && n_marker==1 && n==1);
    }

    @Override public ItemStack func_77571_b() {
        return MinecraftGlue.ItemStacks_NULLSTACK();
    }

    @Override public boolean func_194133_a(int width, int height) {
        // Three inputs need at least three slots.
        return (width*height>2);
    }

    @Override public ItemStack func_77572_b(InventoryCrafting grid) {
        ItemStack out = MinecraftGlue.ItemStacks_NULLSTACK();
        for (int i=0; i<grid.func_70302_i_(); i++) {
            final ItemStack next = grid.func_70301_a(i);
            if (!MinecraftGlue.ItemStacks_isEmpty(next)) {
                Item item = next.func_77973_b();
                if(item != VfpObj.Heat_Portion_obj && !MinecraftGlue.RID.matches(next,"itemFoodCutter",VfpObj.Flint_Cutter_obj)) {
                    int n = smeltCount(item,next);
                    // The first fuel slot decides the result. For example, 8 smelts plus the input
                    // portion gives 9 portions, capped at the maximum stack size.
                    if (n > 0)
                    	out = new ItemStack(VfpObj.Heat_Portion_obj,Math.min(MinecraftGlue.MAX_STACK_SIZE(),n+1)); //n+1: added portion for original marker
                    return out;
                }
            }
        }
        return out; //empty
    }

    @Override public NonNullList<ItemStack> func_179532_b(InventoryCrafting grid) {
        return ForgeHooks.defaultRecipeGetRemainingItems(grid);
    }

  //Singleton-factory inner class
  //-----------------------------
 
    public static final class Factory implements IRecipeFactory {

        @Override public IRecipe parse(JsonContext context, JsonObject json) {
            return new CutterExtractHeatPortionsRecipe();
        }
    }
}
