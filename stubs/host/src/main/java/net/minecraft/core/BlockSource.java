// Stand-in for Minecraft's BlockSource: a dispenser at work, its level, position and state.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockSource {
    /** getBlockState */
    BlockState m_6414_();

    /** getLevel */
    ServerLevel m_7727_();

    /** getPos */
    BlockPos m_7961_();

    /** getEntity: the dispenser's block entity */
    <T extends BlockEntity> T m_8118_();
}
