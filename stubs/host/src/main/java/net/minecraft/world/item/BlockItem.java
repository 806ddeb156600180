// Stand-in for Minecraft's BlockItem: the item form of a block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    /** getDescriptionId: a block item is named as its block is */
    @Override
    public String m_5671_(ItemStack stack) { return "block." + String.valueOf(block.getRegistryName()).replace(':', '.'); }

    /** getBlock */
    public Block m_40614_() { return block; }
}
