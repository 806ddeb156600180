// Stand-in for Minecraft's GrassBlock: bone meal on it grows plants on the air above (the stand-in has none to grow).
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class GrassBlock extends Block implements BonemealableBlock {
    public GrassBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    public boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient) {
        return level.m_8055_(pos.m_142300_(Direction.UP)).m_60713_(Blocks.f_50016_);
    }

    @Override
    public boolean m_5491_(Level level, Random random, BlockPos pos, BlockState state) { return true; }

    @Override
    public void m_7719_(ServerLevel level, Random random, BlockPos pos, BlockState state) { }
}
