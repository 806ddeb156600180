// Stand-in for Forge's FluidHandlerItemStack: one tank of a capacity, kept in the container stack's data.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidHandlerItemStack implements IFluidHandlerItem, ICapabilityProvider {
    public static final String FLUID_NBT_KEY = "Fluid";

    protected ItemStack container;
    protected int capacity;

    public FluidHandlerItemStack(ItemStack container, int capacity) {
        this.container = container;
        this.capacity = capacity;
    }

    @Override
    public ItemStack getContainer() { return container; }

    public FluidStack getFluid() {
        CompoundTag tag = container.m_41783_();
        return tag == null || !tag.m_128441_(FLUID_NBT_KEY) ? FluidStack.EMPTY : FluidStack.loadFluidStackFromNBT(tag.m_128469_(FLUID_NBT_KEY));
    }

    @Override
    public FluidStack getFluidInTank(int tank) { return getFluid(); }

    protected void setFluid(FluidStack fluid) { container.m_41784_().m_128365_(FLUID_NBT_KEY, fluid.writeToNBT(new CompoundTag())); }

    public boolean canFillFluidType(FluidStack fluid) { return true; }

    public boolean canDrainFluidType(FluidStack fluid) { return true; }

    /** A single container takes the fluid it holds, or any fluid it may hold where it is empty, up to its capacity. */
    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // A null resource gives 0 here; Forge's class calls isEmpty on it first and so throws a
        // NullPointerException.
        if (container.m_41613_() != 1 || resource == null || resource.isEmpty() || !canFillFluidType(resource)) return 0;
        FluidStack contained = getFluid();
        if (!contained.isEmpty() && !contained.isFluidEqual(resource)) return 0;
        int filled = Math.min(capacity - contained.getAmount(), resource.getAmount());
        if (action.execute() && filled > 0) setFluid(new FluidStack(resource, contained.getAmount() + filled));
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        // As in fill, a null resource gives EMPTY here where Forge's class throws.
        return resource == null || resource.isEmpty() || !resource.isFluidEqual(getFluid()) ? FluidStack.EMPTY : drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack contained = getFluid();
        if (container.m_41613_() != 1 || maxDrain <= 0 || contained.isEmpty() || !canDrainFluidType(contained)) return FluidStack.EMPTY;
        FluidStack drained = new FluidStack(contained, Math.min(contained.getAmount(), maxDrain));
        if (action.execute()) {
            contained.setAmount(contained.getAmount() - drained.getAmount());
            if (contained.isEmpty()) setContainerToEmpty();
            else setFluid(contained);
        }
        return drained;
    }

    protected void setContainerToEmpty() { container.m_41783_().m_128473_(FLUID_NBT_KEY); }
}
