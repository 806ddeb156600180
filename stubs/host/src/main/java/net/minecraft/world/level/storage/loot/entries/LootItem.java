// Stand-in for Minecraft's LootItem: a weighted entry that gives a stack of one item.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;

public class LootItem extends LootPoolEntryContainer {
    public final Item item;
    public final int weight;
    public final int quality;
    public final int min;
    public final int max;

    public LootItem(Item item, int weight, int quality, int min, int max) {
        this.item = item;
        this.weight = weight;
        this.quality = quality;
        this.min = min;
        this.max = max;
    }

    @Override
    public String toString() { return item + " x" + min + "-" + max + " w" + weight; }
}
