// Stand-in for Minecraft's ResourceKey: the id of an entry in one registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    /** The key of an entry of the registry of that name. */
    public static <T> ResourceKey<T> of(ResourceLocation registryName, ResourceLocation location) {
        return new ResourceKey<>(registryName, location);
    }

    /** location */
    public ResourceLocation m_135782_() { return location; }
}
