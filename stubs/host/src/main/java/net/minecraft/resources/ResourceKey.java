// Stand-in for Minecraft's ResourceKey: the id of an entry in one registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    /** location */
    public ResourceLocation m_135782_() { return location; }
}
