// Stand-in for Minecraft's TagKey: names a tag of one registry.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    /** create */
    public static <T> TagKey<T> m_203882_(ResourceLocation registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** location() */
    public ResourceLocation f_203868_() { return location; }

    @Override
    public String toString() { return "TagKey[" + registry + " / " + location + "]"; }
}
