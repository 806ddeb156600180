// Stand-in for Forge's FluidBucketWrapper: the fluid handler of a full bucket, drained a whole bucket at a time.
package net.minecraftforge.fluids.capability.wrappers;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidBucketWrapper implements IFluidHandlerItem, ICapabilityProvider {
    protected ItemStack container;

    public FluidBucketWrapper(ItemStack container) { this.container = container; }

    @Override
    public ItemStack getContainer() { return container; }

    public FluidStack getFluid() { return container.m_41720_() instanceof BucketItem bucket ? new FluidStack(bucket.getFluid(), 1000) : FluidStack.EMPTY; }

    @Override
    public FluidStack getFluidInTank(int tank) { return getFluid(); }

    /** A full bucket takes no more (the host's empty bucket has no handler). */
    @Override
    public int fill(FluidStack resource, FluidAction action) { return 0; }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        return resource.isFluidEqual(getFluid()) ? drain(resource.getAmount(), action) : FluidStack.EMPTY;
    }

    /** All of it or nothing: a bucket empties whole, and becomes the empty bucket. */
    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack fluid = getFluid();
        if (container.m_41613_() != 1 || maxDrain < 1000 || fluid.isEmpty()) return FluidStack.EMPTY;
        if (action.execute()) container = new ItemStack(Items.f_42446_);
        return fluid;
    }
}
