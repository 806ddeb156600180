// Stand-in for Minecraft's LiquidBlock: a fluid in the world; level 0 is its source, higher levels flow from one.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

/**
 * Any level above 0 gives one plain flowing fluid state in this stub, whereas Minecraft's state
 * carries an amount taken from the level.
 */
public class LiquidBlock extends Block {
    /** LEVEL */
    public static final IntegerProperty f_54688_ = IntegerProperty.create("level", 0, 15);

    private final Fluid source;
    private final Fluid flowing;

    public LiquidBlock(Fluid source, Fluid flowing, BlockBehaviour.Properties properties) {
        super(properties);
        this.source = source;
        this.flowing = flowing;
        m_49959_(new BlockState(this, Map.of(f_54688_, 0)));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(f_54688_) == 0 ? new FluidState(source, true) : new FluidState(flowing, false);
    }
}
