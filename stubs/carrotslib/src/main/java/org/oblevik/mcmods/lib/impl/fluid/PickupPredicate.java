// Stand-in for the support library's PickupPredicate: where a container may take up fluid from the world.
package org.oblevik.mcmods.lib.impl.fluid;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface PickupPredicate {
    /** No limit. */
    PickupPredicate ALWAYS = (world, pos) -> true;

    boolean test(Level world, BlockPos pos);
}
