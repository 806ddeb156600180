// Stand-in for Minecraft's ItemProperties: the client's item model properties.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, ItemPropertyFunction property) {
        PROPERTIES.computeIfAbsent(item, k -> new HashMap<>()).put(name, property);
    }

    /** getProperty */
    @Nullable
    public static ItemPropertyFunction m_117829_(Item item, ResourceLocation name) {
        // Unlike Minecraft, this stub does not check the generic properties such as damaged first;
        // it finds only properties registered for the item.
        return PROPERTIES.getOrDefault(item, Map.of()).get(name);
    }

    private ItemProperties() { }
}
