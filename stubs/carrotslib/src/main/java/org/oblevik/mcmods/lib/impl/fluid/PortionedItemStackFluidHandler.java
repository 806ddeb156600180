// Stand-in for the support library's PortionedItemStackFluidHandler: which fluids the library's jars and bottles hold.
package org.oblevik.mcmods.lib.impl.fluid;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraftforge.fluids.FluidStack;

import org.oblevik.mcmods.lib.Fluids;

public final class PortionedItemStackFluidHandler {
    /** The library's own fluids, which its jars and bottles hold. */
    public static final Predicate<FluidStack> IS_JARABLE_FLUID = fluid -> fluid != null && !fluid.isEmpty()
            && Set.of(Fluids.potable_water(), Fluids.honey(), Fluids.oatmilk(), Fluids.seedoil(), Fluids.experience(), Fluids.tonic()).contains(fluid.getFluid());

    private PortionedItemStackFluidHandler() { }
}
