// Stand-in for Minecraft's BeehiveBlock: a hive that fills with honey (the host keeps no bees).
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BeehiveBlock extends Block {
    /** HONEY_LEVEL */
    public static final IntegerProperty f_49564_ = IntegerProperty.create("honey_level", 0, 5);

    public BeehiveBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(new BlockState(this, Map.of(f_49564_, 0)));
    }
}
