// Stand-in for the support library's BlockXyz: a block state at a position of a level.
package org.oblevik.mcmods.lib;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public record BlockXyz(Level world, BlockState state, BlockPos pos) {
    public static BlockXyz of(Level world, BlockState state, BlockPos pos) { return new BlockXyz(world, state, pos); }
}
