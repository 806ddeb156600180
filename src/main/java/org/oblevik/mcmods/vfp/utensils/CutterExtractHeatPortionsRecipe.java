/*
 * Shapeless recipe that turns one simple fuel item into heat portions when the configuration
 * allows the general flint cutter. matches accepts a grid of exactly one cutter, at most one heat
 * portion and exactly one fuel stack, and assemble then converts that fuel's burn time to a count
 * through smeltCount. The recipe carries no data: both serializer read paths build a fresh
 * instance under the fixed NAME id, and the write path encodes nothing. The Container overloads
 * cast to CraftingContainer and forward to the typed methods.
 */
package org.oblevik.mcmods.vfp.utensils;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.oblevik.mcmods.lib.BurnTimes;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.recipes.JR;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpRecipe;
import org.oblevik.mcmods.vfp.common.VfpUtils;

/**
 * Returns heat portions for suitable fuel source if configured to (will return at most 1 stack).
 *
 * @see VfpUtils#isCutter
 * @see CutterItemRepairRecipe
 */
public final class CutterExtractHeatPortionsRecipe extends VfpRecipe {
    //----------------------------------------
    //
    //      A P I
    //
    //----------------------------------------
    //

    public static final String NAME = ModInfo.rstring("heat_portions_shapeless");

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    //----------------------------------------
    //
    //       R E C I P E   I M P L
    //
    //----------------------------------------
    //

    CutterExtractHeatPortionsRecipe() {
        super(new ResourceLocation(NAME));
    }

    /**
     * Converts one item's furnace burn time into heat portions at 200 ticks each, and returns -1
     * for unusable fuel.
     */
    private int smeltCount(Item i, ItemStack s) {
        // special cases always yield a fixed count
        if (i==Items.f_42000_ || i==Items.f_42053_)
            return 2;
        int forge = s.getBurnTime(RecipeType.f_44108_); // may be -1
        // A negative Forge value falls back to the vanilla fuel map, which gives 0 when the item
        // is absent, and the Forge event may still change the result.
        int smelt = ForgeEventFactory.getItemBurnTime(s, forge<0 ? FurnaceBlockEntity.m_58423_().getOrDefault(i,0) : forge,
            RecipeType.f_44108_);
        // Burn times of zero or less, or above the full-stack limit from BurnTimes, are rejected.
        if (smelt<=0 || smelt> BurnTimes.FULL_STACK_BURN_TIME) return -1;
        // Integer division: 1600 gives 8 and 300 gives 1, while 100 gives 0, which matches also
        // rejects.
        smelt /= 200;
        return smelt;
    }

    @Override
    public boolean matches(CraftingContainer grid,Level level) {
        VfpConfig cfg = VfpConfig.getInstance();
        if (!cfg.allowGeneralFlintCutter()) return false;
        int cutters=0;
        int markers=0;
        int items=0;
        // Walks every slot, so any unsuitable stack vetoes the recipe and not just the first one.
        for (int i=0;i<grid.m_6643_();++i) {
            ItemStack s = grid.m_8020_(i);
            if (ItemStacks.isEmpty(s)) continue;
            Item got = s.m_41720_();

            // The cutter test comes first, so a stack that is a cutter is never counted as a
            // marker or as fuel.
            if (VfpUtils.isCutter(s)) {
                ++cutters;
            }
            else if (got==VfpObj.Heat_Portion_obj) {
                ++markers;
            }
            else {
                // non-cutter/marker
                if (smeltCount(got,s)<=0)
                    return false; // bad for us (not simple smeltable)
                ++items;
            }
            // Stops as soon as a second cutter or a second marker appears.
            if (cutters>1 || markers>1) return false; // bad for us
        }
        // The fuel must be a single stack; two fuel stacks fail even when both are smeltable.
        return (cutters==1 && markers<=1 && items==1);
    }

    @Override
    public ItemStack m_8043_() {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_5598_() {
        return true;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Two slots are the minimum needed to hold the cutter and the fuel.
        return width*height >= 2;
    }

    @Override
    public ItemStack assemble(CraftingContainer grid) {
        ItemStack out = ItemStack.f_41583_;
        // The first stack that is neither a marker nor a cutter decides the output; the loop stops
        // there, so a stack with no usable burn time leaves the result empty.
        for (int i=0;i<grid.m_6643_();++i) {
            ItemStack s = grid.m_8020_(i);
            if (ItemStacks.isEmpty(s)) continue;
            Item got = s.m_41720_();
            if (got == VfpObj.Heat_Portion_obj || VfpUtils.isCutter(s)) continue;

            int size = smeltCount(got, s);
            if (size > 0) {
                // Only one item's burn time counts, so the size of the fuel stack does not scale
                // the output; the count is capped at the shared maximum stack size.
                out = new ItemStack(VfpObj.Heat_Portion_obj, Math.min(SharedGlue.MAX_STACK_SIZE(), size));
            }

            break; // exit loop with out value
        }

        return out;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) {
        return JR.defaultRecipeGetRemainingItems(grid);
    }

    @SuppressWarnings("deprecation")
    @Override
    public NonNullList m_7457_(Container container) {
        // Because of the cast, these overloads accept only crafting containers; any other
        // container type throws ClassCastException.
        return getRemainingItems((CraftingContainer)container);
    }

    @SuppressWarnings("deprecation")
    @Override
    public ItemStack m_5874_(Container container) {
        return assemble((CraftingContainer) container);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean m_5818_(Container container,Level level) {
        return matches((CraftingContainer)container,level);
    }

    //----------------------------------------
    //
    //   C O D E C   R I P - O F F
    //
    //----------------------------------------
    //

    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<CutterExtractHeatPortionsRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public CutterExtractHeatPortionsRecipe m_6729_(ResourceLocation recipeId,JsonObject json) {
            // No JSON fields are read, and the recipe id argument is ignored in favor of NAME.
            return new CutterExtractHeatPortionsRecipe();
        }
        @Override
        public CutterExtractHeatPortionsRecipe m_8005_(ResourceLocation recipeId,FriendlyByteBuf buffer) {
            return new CutterExtractHeatPortionsRecipe();
        }
        @Override
        public void m_6178_(FriendlyByteBuf buffer,CutterExtractHeatPortionsRecipe recipe) {
            ; // nothing to encode
        }
    }
}
