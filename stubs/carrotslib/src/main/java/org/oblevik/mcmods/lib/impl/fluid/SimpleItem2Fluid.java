// Stand-in for the support library's SimpleItem2Fluid: a stack that is a fixed amount of a fluid and drains whole into its empty container.
package org.oblevik.mcmods.lib.impl.fluid;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public final class SimpleItem2Fluid implements IFluidHandlerItem {
    private ItemStack _container;
    private final FluidStack _fluid;
    private final ItemStack _empty;

    public SimpleItem2Fluid(ItemStack container, FluidStack fluid, ItemStack empty) {
        _container = container;
        _fluid = fluid;
        _empty = empty;
    }

    @Override
    public ItemStack getContainer() { return _container; }

    @Override
    public FluidStack getFluidInTank(int tank) { return _container == _empty ? FluidStack.EMPTY : _fluid.copy(); }

    /** Takes nothing in. */
    @Override
    public int fill(FluidStack resource, FluidAction action) { return 0; }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        return resource.isFluidEqual(_fluid) ? drain(resource.getAmount(), action) : FluidStack.EMPTY;
    }

    /** Drains all or nothing: the container becomes its empty one. */
    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        if (_container == _empty || maxDrain < _fluid.getAmount()) return FluidStack.EMPTY;
        if (action.execute()) _container = _empty;
        return _fluid.copy();
    }

    /** The handler as the stack's capability provider. */
    public static final class FHWrap implements ICapabilityProvider, IFluidHandlerItem {
        private final SimpleItem2Fluid _handler;

        public FHWrap(SimpleItem2Fluid handler) { _handler = handler; }

        @Override public ItemStack getContainer() { return _handler.getContainer(); }
        @Override public FluidStack getFluidInTank(int tank) { return _handler.getFluidInTank(tank); }
        @Override public int fill(FluidStack resource, FluidAction action) { return _handler.fill(resource, action); }
        @Override public FluidStack drain(FluidStack resource, FluidAction action) { return _handler.drain(resource, action); }
        @Override public FluidStack drain(int maxDrain, FluidAction action) { return _handler.drain(maxDrain, action); }
    }
}
