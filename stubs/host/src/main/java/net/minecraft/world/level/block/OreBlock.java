// Stand-in for Minecraft's OreBlock: a block that gives experience when mined, unless by silk touch.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class OreBlock extends Block {
    private final UniformInt xpRange;

    public OreBlock(BlockBehaviour.Properties properties, UniformInt xpRange) {
        super(properties);
        this.xpRange = xpRange;
    }

    /** Forge: getExpDrop */
    public int getExpDrop(BlockState state, Level level, BlockPos pos, int fortune, int silktouch) {
        return silktouch == 0 ? xpRange.m_142270_(level.f_46441_) : 0;
    }
}
