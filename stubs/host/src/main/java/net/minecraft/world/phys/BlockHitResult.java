// Stand-in for Minecraft's BlockHitResult: a trace that hit the side of a block, or missed.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Type type;
    private final BlockPos pos;
    private final Direction side;

    public BlockHitResult(Type type, BlockPos pos, Direction side) {
        this.type = type;
        this.pos = pos;
        this.side = side;
    }

    @Override
    public Type m_6662_() { return type; }

    /** getBlockPos */
    public BlockPos m_82425_() { return pos; }

    /** getDirection */
    public Direction m_82434_() { return side; }
}
