// Stand-in for Minecraft's Items: the vanilla items, registered under the minecraft namespace.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    /** AIR */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));

    private static Item register(String id, Item item) {
        item.setRegistryName("minecraft:" + id);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    private Items() { }
}
