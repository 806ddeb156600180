// Stand-in for Minecraft's Registry: the game's own registries that the mod adds to (its custom stats).
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    /** CUSTOM_STAT: the ids of the stats counted per player */
    public static final Registry<ResourceLocation> f_122832_ = new Registry<>();

    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    /** register */
    public static <T> T m_122965_(Registry<? super T> registry, ResourceLocation id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id);
        ((Registry<T>) registry).byId.put(id, value);
        return value;
    }

    /** containsKey */
    public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }
}
