// Stand-in for Forge's IFluidHandler: something that fluids are filled into and drained from.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
    enum FluidAction {
        EXECUTE, SIMULATE;

        public boolean execute() { return this == EXECUTE; }

        public boolean simulate() { return this == SIMULATE; }
    }

    /** getFluidInTank: what a tank holds */
    FluidStack getFluidInTank(int tank);

    /** Fills the fluid in, or says how much would go in; returns the amount (mB). */
    int fill(FluidStack resource, FluidAction action);

    /** Drains so much of that fluid, or says what would come out. */
    FluidStack drain(FluidStack resource, FluidAction action);

    FluidStack drain(int maxDrain, FluidAction action);
}
