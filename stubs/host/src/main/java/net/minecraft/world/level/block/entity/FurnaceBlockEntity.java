// Stand-in for Minecraft's FurnaceBlockEntity: a furnace at a position, and the game's table of furnace fuels (those the host knows).
package net.minecraft.world.level.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class FurnaceBlockEntity extends BlockEntity {
    public FurnaceBlockEntity(BlockPos pos) { super(pos); }

    /** getFuel (of AbstractFurnaceBlockEntity): burn ticks by item */
    public static Map<Item, Integer> m_58423_() { return Map.of(Items.f_42413_, 1600, Items.f_42398_, 100); }
}
