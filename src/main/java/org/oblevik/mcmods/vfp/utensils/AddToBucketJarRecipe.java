/*
 * matches checks the layout of the grid: a source holding fluid in slot 0 and exactly one bucket
 * jar in any other slot. assemble and getRemainingItems each work on their own one-item copies of
 * the grid stacks and run the same drain. assemble returns the filled jar, and getRemainingItems
 * returns the drained source for slot 0. Both use 1000 units as the jar's capacity, so the two
 * computations agree. The serializer carries no data, so the recipe has no parameters.
 */
package org.oblevik.mcmods.vfp.utensils;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpRecipe;

/**
 * Pours the fluid of the container in the first grid slot into the single
 * (empty or full) bucket jar elsewhere in the grid, topping the jar up to a
 * full bucket. The output is the filled jar; the drained source container
 * is left behind.
 */
public final class AddToBucketJarRecipe extends VfpRecipe {
    public static final String NAME = ModInfo.rstring("addto_bigjar_shaped");

    AddToBucketJarRecipe() {
        super(new ResourceLocation(NAME));
    }

    @Override
    public RecipeSerializer<?> m_7707_() { return Serializer.INSTANCE; }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts any grid of at least two cells. For example, 2x1 gives 2 and passes, while 1x1
        // gives 1 and fails.
        return (width*height) > 1; // min 2 squares e.g. 2x1 or 3x3
    }

    @Override
    public boolean matches(CraftingContainer grid, Level world) {
        // Looking for a non-empty fluid container in the first slot plus 1 (and only 1)
        // bucket jar in the remaining slots.
        //
        final int N = grid.m_6643_();
        if (N<2) return false;
        final ItemStack from = grid.m_8020_(0);
        // The handler is taken from a one-item copy, so reading the fluid never changes the stack
        // in the grid. The match fails when the source has no handler or its first tank is empty.
        IFluidHandlerItem fH_from = ItemStacks.getFluidHandler(ItemStacks.copy1(from));
        if (fH_from==null || fH_from.getFluidInTank(0).isEmpty()) return false;
        int jar_count = 0; // we must contain 1 and only 1 more jar
        for (int i=1; i<N; ++i) {
            ItemStack to = grid.m_8020_(i);
            if (to.m_41619_()) {
                // empty slot
            } else if ((jar_count!=0) ||
                       (to.m_41720_()!=VfpObj.Empty_Bucket_Jar_obj && to.m_41720_()!=VfpObj.Full_Bucket_Jar_obj)) {
                return false; //more than one item or the wrong item
            } else ++jar_count;
        }
        return jar_count==1;
    }

    @Override
    public ItemStack assemble(CraftingContainer grid) {
        ItemStack out = ItemStack.f_41583_;
        IFluidHandlerItem fH_to = null;
        ItemStack from = grid.m_8020_(0);
        IFluidHandlerItem fH_from = ItemStacks.getFluidHandler(ItemStacks.copy1(from));
        for (int i=1; i<grid.m_6643_(); ++i) {
            ItemStack to = grid.m_8020_(i);
            if (to.m_41619_()) continue;
            // The first non-empty slot after slot 0 is taken as the target. This relies on matches
            // having allowed only the jar there.
            fH_to = ItemStacks.getFluidHandler(ItemStacks.copy1(to));
            break;
        }
        if (fH_from!=null && fH_to!=null) {
            // The jar is topped up to 1000. For example, a jar holding 250 asks for 750, and a
            // 250-unit source gives 250, leaving the jar at 500. A jar already at 1000 asks for
            // nothing, and the result is empty.
            int wantAmount = 1000 - fH_to.getFluidInTank(0).getAmount();
            if (wantAmount<=0) return out;
            FluidStack got = fH_from.drain(wantAmount, IFluidHandler.FluidAction.EXECUTE);
            // The result is used only when something was drained, no more than requested, and the
            // jar took the whole drained amount. Otherwise the output stays empty.
            if (!got.isEmpty() && got.getAmount()<=wantAmount && fH_to.fill(got, IFluidHandler.FluidAction.EXECUTE)==got.getAmount()) {
                out = fH_to.getContainer();
            }
        }
        return out;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) {
        NonNullList<ItemStack> leftovers = NonNullList.m_122780_(grid.m_6643_(), ItemStack.f_41583_);
        ItemStack from = grid.m_8020_(0);
        IFluidHandlerItem fH_from = ItemStacks.getFluidHandler(ItemStacks.copy1(from));
        for (int i=1; i<grid.m_6643_(); ++i) {
            ItemStack next = grid.m_8020_(i);
            if (next.m_41619_()) continue;
            IFluidHandlerItem fH_to = ItemStacks.getFluidHandler(ItemStacks.copy1(next));
            int wantAmount = 1000 - fH_to.getFluidInTank(0).getAmount();
            // The drain repeats the one in assemble on a separate copy, so slot 0's leftover
            // matches the amount that went into the jar. Every other slot is left empty.
            fH_from.drain(wantAmount, IFluidHandler.FluidAction.EXECUTE);
            leftovers.set(0, fH_from.getContainer());
            break;
        }
        return leftovers;
    }


    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>> implements RecipeSerializer<AddToBucketJarRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public AddToBucketJarRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            // Both read paths ignore their input and return a new recipe, and the matching write
            // sends nothing.
            return new AddToBucketJarRecipe();
        }

        @Override
        public AddToBucketJarRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf data) {
            return new AddToBucketJarRecipe();
        }

        @Override
        public void m_6178_(FriendlyByteBuf data, AddToBucketJarRecipe recipe) {}

    }

}
