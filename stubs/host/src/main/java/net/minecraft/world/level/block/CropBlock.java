// Stand-in for Minecraft's CropBlock: a crop that ages from 0 to 7, two to five steps with each bone meal.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Unlike Minecraft's CropBlock, which also ages on random ticks in enough light, this stub keeps
 * the empty random tick, so only bone meal ages it.
 */
public class CropBlock extends Block implements BonemealableBlock {
    /** AGE */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(new BlockState(this, Map.of(AGE, 0)));
    }

    @Override
    public boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient) { return state.m_61143_(AGE) < 7; }

    @Override
    public boolean m_5491_(Level level, Random random, BlockPos pos, BlockState state) { return true; }

    @Override
    public void m_7719_(ServerLevel level, Random random, BlockPos pos, BlockState state) {
        level.m_7731_(pos, state.m_61124_(AGE, Math.min(7, state.m_61143_(AGE) + 2 + random.nextInt(4))), 2);
    }
}
