/*
 * Recognises a crafting grid in which one column holds sandwiches and the other cells are empty,
 * except the last listed blank, which must hold the sandwich press plate. The public matches picks
 * slot layouts by grid size and hands each layout to the private matches. getCraftingResult then
 * adds up the ingredient food values and rejects the craft if any decker sandwich or the grand
 * total is too large. Otherwise it builds the result through DeckerSandwich.kingme. The Serializer
 * ignores JSON and packet data and writes nothing, so every copy of the recipe is identical.
 */
package org.oblevik.mcmods.vfp.sandwiches;

import com.google.gson.JsonObject;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.recipes.JR;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.FoodPortion;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpRecipe;

/** The old way of creating King Me (Grand Deck SuperMegaWich) sandwiches: sandwiches stacked in one
 *  column with a sandwich press plate in the last open slot.
 */
public class KingDeckerSandwichOldWayRecipe extends VfpRecipe {

    /**
     * Recipe id shared by every instance, because both serializer reads pass it in through the
     * constructor.
     */
    public final static String NAME = ModInfo.rstring("kingme_decker_shaped");

    KingDeckerSandwichOldWayRecipe() {
        super(new ResourceLocation(NAME));
    }

    @Override public IRecipeSerializer<?> func_199559_b() { return Serializer.INSTANCE; }

    /**
     * Limit on a single decker ingredient: a DeckerSandwich whose own ingredient total is above
     * this value cancels the craft.
     */
    private final static int _MAX_DECKER_FOOD_VALUE = LikeFood.BASE_DECKER.healAmount();

    /**
     * Cap on the whole grid, equal to one towering megawich plus one typical portion; reaching it
     * exactly already cancels the craft.
     */
    private final static int _MAX_KINGME_FOOD_VALUE = LikeFood.TOWERING_MEGAWICH.healAmount() + LikeFood.TYPICAL_FOOD_PORTION.healAmount();

    /**
     * Fixed output is empty because the real result depends on the grid and is built in
     * getCraftingResult.
     */
    @Override public ItemStack func_77571_b() { return ItemStack.field_190927_a; }

    @Override public boolean func_194133_a(int pW, int pH) { return canFitCommonTableGrid(pW, pH, false); }

    @Override
    public NonNullList<ItemStack> getRemainingItems(final CraftingInventory grid) {
        return JR.defaultRecipeGetRemainingItems(grid);
    }

    /**
     * Each filled slot must hold food that is either a DeckerSandwich or matches the sandwiches
     * tag. Every blank except the last must be empty, and the last must be the press plate. For
     * example, layout 2x2(a) needs slots 0 and 2 to hold sandwiches, slot 1 to be empty and slot 3
     * to hold the plate.
     */
    private boolean matches(final CraftingInventory grid, final String tag, final int[] filled, final int[] blanks) {
        for (int g = 0; g< filled.length; g++) {
            final ItemStack stack = grid.func_70301_a(filled[g]);
            final Item food = FoodPortion.toFood(stack);
            // A null result means the stack converts to no food, so the layout fails.
            if (food == null ) return false;
            if (food instanceof DeckerSandwich || RID.matches(stack, "foods/sandwiches")) continue;
            return false;
        }
        // Stops one short of the end because the final blank is checked for the plate instead of
        // emptiness.
        for (int b=0;b<blanks.length-1;b++) {
            final ItemStack stack = grid.func_70301_a(blanks[b]);
            if (!ItemStacks.isEmpty(stack)) return false;
        }
        // the last "blank" slot must hold the sandwich press plate
        final ItemStack stack = grid.func_70301_a(blanks[blanks.length-1]);
        return (VfpObj.Sandwich_Press_Plate_obj == stack.func_77973_b());
    }

    @Override
    public boolean matches(final CraftingInventory grid, final World world) {
        // Only the table and player grid sizes have layouts; any other size never matches.
        final int S = grid.func_70302_i_();
        if (S == SharedGlue.TABLE_CRAFT_GRID_SIZE()) {
            // Layout (a) fills the whole left column 0,3,6; layout (b) fills only 0 and 3 and
            // needs 6 empty. Both put the plate in slot 8.
            if (matches(grid, "3x3(a)", _3x3_FILLED_a, _3x3_BLANKS_a)) return true;
            if (matches(grid, "3x3(b)", _3x3_FILLED_b, _3x3_BLANKS_b)) return true;
        } else if (S == SharedGlue.PLAYER_CRAFT_GRID_SIZE()) {
            // Layout (a) fills the left column with the plate in slot 3; layout (b) fills the
            // right column 1,3 with the plate in slot 2.
            if (matches(grid, "2x2(a)", _2x2_FILLED_a, _2x2_BLANKS_a)) return true;
            if (matches(grid, "2x2(b)", _2x2_FILLED_b, _2x2_BLANKS_b)) return true;
        }
        return false;
    }

    @Override
    public ItemStack getCraftingResult(final CraftingInventory grid) {
        // Scans every slot rather than only the pattern slots, keeping a running food total.
        int fv = 0;
        final int S = grid.func_70302_i_();
        for (int s=0;s<S;++s) {
            final ItemStack stack = grid.func_70301_a(s);
            final Item item = FoodPortion.toFood(stack);
            if (item != null) {
                final int ingv = DeckerSandwich.getIngredientFoodTotal(item, stack);
                // Only DeckerSandwich items face the per-item limit; other tagged sandwiches just
                // add to the total.
                if (ingv > _MAX_DECKER_FOOD_VALUE && stack.func_77973_b() instanceof DeckerSandwich)
                    return ItemStack.field_190927_a;
                fv += ingv;
                // Checked after each addition, so the craft fails as soon as the sum first reaches
                // the cap.
                if (fv >= _MAX_KINGME_FOOD_VALUE)
                    return ItemStack.field_190927_a;
            }
        }
        // The grid is wrapped so kingme can read it through an item-handler view.
        return DeckerSandwich.kingme(new InvWrapper(grid));
    }

    // --- From IRecipe interface -----------------------------------------------------------------

    @Override public NonNullList func_179532_b(IInventory pInv) { return getRemainingItems((CraftingInventory)pInv); }

    /**
     * These IInventory overloads cast to CraftingInventory, so passing any other inventory throws
     * ClassCastException.
     */
    @Override public ItemStack func_77572_b(IInventory pInv) { return getCraftingResult((CraftingInventory)pInv); }

    @Override public boolean func_77569_a(IInventory pInv, World pWorld) { return matches((CraftingInventory)pInv, pWorld); }

    // --- The recipe unique config ---------------------------------------------------------------

    private final static int[] _2x2_FILLED_a = {0,2};
    private final static int[] _2x2_BLANKS_a = {1,3};
    private final static int[] _2x2_FILLED_b = {1,3};
    private final static int[] _2x2_BLANKS_b = {0,2};

    /**
     * Slot indices run row by row over 3x3, so 0,3,6 is the left column and 8 is bottom-right.
     */
    private final static int[] _3x3_FILLED_a = {0,3,6};
    private final static int[] _3x3_BLANKS_a = {1,2,4,5,7,8};
    private final static int[] _3x3_FILLED_b = {0,3};
    private final static int[] _3x3_BLANKS_b = {1,2,4,5,6,7,8};

    // --- Our recipe serializer/deserializer -----------------------------------------------------

    public static class Serializer extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<KingDeckerSandwichOldWayRecipe> {

        /**
         * Single shared serializer, returned by func_199559_b.
         */
        public final static Serializer INSTANCE = new Serializer();

        @Override
        public KingDeckerSandwichOldWayRecipe func_199425_a_(ResourceLocation pID, JsonObject pJson) {
            return new KingDeckerSandwichOldWayRecipe();
        }

        @Override
        public KingDeckerSandwichOldWayRecipe func_199426_a_(ResourceLocation pID, PacketBuffer pBuf) {
            return new KingDeckerSandwichOldWayRecipe();
        }

        @Override
        public void func_199427_a_(PacketBuffer pBuf, KingDeckerSandwichOldWayRecipe pRecipe) {
        }

    }
}
