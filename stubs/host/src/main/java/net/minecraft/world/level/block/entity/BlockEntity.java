// Stand-in for Minecraft's BlockEntity: data a block keeps at its position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public abstract class BlockEntity {
    private final BlockPos worldPosition;

    protected BlockEntity(BlockPos pos) { this.worldPosition = pos; }

    /** getBlockPos */
    public BlockPos m_58899_() { return worldPosition; }
}
