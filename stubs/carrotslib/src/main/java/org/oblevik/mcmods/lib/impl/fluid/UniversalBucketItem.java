// Stand-in for the support library's UniversalBucketItem: the tint of a container by the fluid it holds.
package org.oblevik.mcmods.lib.impl.fluid;

import javax.annotation.Nullable;

import net.minecraftforge.fluids.FluidStack;

import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.ModIntegration;

public final class UniversalBucketItem {
    /** The fluid's tint for a mod's container; white for no fluid. */
    public static int getColorFrom(ModIntegration mod, @Nullable FluidStack fluid) {
        return fluid == null || fluid.isEmpty() ? 0xFFFFFF : Fluids.color(fluid.getFluid());
    }

    private UniversalBucketItem() { }
}
