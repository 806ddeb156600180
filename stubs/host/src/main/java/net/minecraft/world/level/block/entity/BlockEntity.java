// Stand-in for Minecraft's BlockEntity: data a block keeps at its position (the stand-in's blocks keep none).
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}
