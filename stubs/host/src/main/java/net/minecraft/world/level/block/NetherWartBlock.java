// Stand-in for Minecraft's NetherWartBlock: a plant that ages from 0 to 3 on random ticks, untouched by bone meal.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class NetherWartBlock extends Block {
    /** AGE */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);

    public NetherWartBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(new BlockState(this, Map.of(AGE, 0)));
    }

    /** One tick in ten ages it by one. */
    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, Random random) {
        int age = state.m_61143_(AGE);
        if (age < 3 && random.nextInt(10) == 0) level.m_7731_(pos, state.m_61124_(AGE, age + 1), 2);
    }
}
