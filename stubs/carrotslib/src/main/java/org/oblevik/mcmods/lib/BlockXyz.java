// Stand-in for the support library's BlockXyz: a block state at a position of a level.
package org.oblevik.mcmods.lib;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public record BlockXyz(Level world, BlockState state, BlockPos pos) {
    public static BlockXyz of(Level world, BlockState state, BlockPos pos) { return new BlockXyz(world, state, pos); }

    /** The block state that the world holds at the position. */
    public static BlockXyz of(Level world, BlockPos pos) { return new BlockXyz(world, world.m_8055_(pos), pos); }
}
