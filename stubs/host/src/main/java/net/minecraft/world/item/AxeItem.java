// Stand-in for Minecraft's AxeItem: only its table of the logs an axe strips, which Forge reads.
package net.minecraft.world.item;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class AxeItem {
    /** STRIPPABLES: the logs the host knows */
    private static final Map<Block, Block> f_150683_ = Map.of(Blocks.f_50001_, Blocks.f_50006_);

    /** Forge: getAxeStrippingState, the stripped log; null for a block an axe does not strip */
    @Nullable
    public static BlockState getAxeStrippingState(BlockState state) {
        Block stripped = f_150683_.get(state.m_60734_());
        return stripped == null ? null : stripped.m_49966_();
    }

    private AxeItem() { }
}
