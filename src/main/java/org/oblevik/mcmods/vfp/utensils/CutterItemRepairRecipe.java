/*
 * Shapeless recipe that merges two or more flint cutters into one. matches accepts a grid that
 * holds only flint cutter stacks, at least two of them. assemble sums each stack's s.m_41776_()
 * minus s.m_41773_() into wear and hands the total to FlintCutterItem.repaired. getRemainingItems
 * returns an all-empty list, so every input is consumed, and the serializer reads and writes no
 * data.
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
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpRecipe;

/**
 * Combines two or more cutter items (not [new] tool materials).
 *
 * @see VfpUtils#isCutter
 * @see CutterExtractHeatPortionsRecipe
 */
public final class CutterItemRepairRecipe extends VfpRecipe {
    //----------------------------------------
    //
    //      A P I
    //
    //----------------------------------------
    //

    public static final String NAME = ModInfo.rstring("repair_cutter_shapeless");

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
    CutterItemRepairRecipe() {
        super(new ResourceLocation(NAME));
    }

    @Override
    public boolean matches(CraftingContainer grid,Level level) {
        int cutters=0;
        for (int i=0;i<grid.m_6643_();++i) {
            ItemStack s = grid.m_8020_(i);
            if (ItemStacks.isEmpty(s)) continue;
            Item got = s.m_41720_();
            // Any stack that is not the flint cutter object, including other items that count as
            // cutters, rejects the grid.
            if (got != VfpObj.Flint_Cutter_obj) return false;
            ++cutters;
        }
        // A single cutter, or an empty grid, does not match.
        return cutters>1;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // The grid needs room for at least two cutters.
        return width*height > 1;
    }

    @Override
    public ItemStack assemble(CraftingContainer grid) {
        ItemStack out = ItemStack.f_41583_;
        int cutters=0, wear=0;
        for (int i=0;i<grid.m_6643_();++i) {
            ItemStack s = grid.m_8020_(i);
            if (ItemStacks.isEmpty(s)) continue;
            Item got = s.m_41720_();
            // Repeats the matches check, so assemble on a mixed grid yields an empty stack.
            if (got != VfpObj.Flint_Cutter_obj) return out;
            ++cutters;
            // Adds each stack's difference to the running total, so stacks contributing 10 and 25
            // give a wear of 35.
            wear += (s.m_41776_()-s.m_41773_());
        }
        // A total of zero or less produces no output, even with several cutters.
        if (cutters>1 && wear>0) {
            out = FlintCutterItem.repaired(wear);
        }
        return out;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) {
        // Every slot gets an empty remainder, so all the cutters are used up.
        return SharedGlue.emptyNonNullItemStackList(grid.m_6643_());
    }

    @SuppressWarnings("deprecation")
    @Override
    public NonNullList m_7457_(Container container) {
        // These overloads cast to CraftingContainer and forward; other container types throw
        // ClassCastException.
        return getRemainingItems((CraftingContainer)container);
    }

    @SuppressWarnings("deprecation")
    @Override
    public ItemStack m_5874_(Container container) {
        return assemble((CraftingContainer)container);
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

    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<CutterItemRepairRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public CutterItemRepairRecipe m_6729_(ResourceLocation recipeId,JsonObject json) {
            // Ignores the JSON and the id; every instance uses NAME.
            return new CutterItemRepairRecipe();
        }
        @Override
        public CutterItemRepairRecipe m_8005_(ResourceLocation recipeId,FriendlyByteBuf buffer) {
            return new CutterItemRepairRecipe();
        }
        @Override
        public void m_6178_(FriendlyByteBuf buffer,CutterItemRepairRecipe recipe) {
            ; // nothing to encode
        }
    }
}
