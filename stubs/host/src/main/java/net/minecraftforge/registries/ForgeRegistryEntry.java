// Stand-in for Forge's ForgeRegistryEntry: an object that knows its registry id.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name) {
        // Forge adds the active mod's namespace to a name given without one; this passes the text
        // on unchanged.
        return setRegistryName(new ResourceLocation(name));
    }

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName);
        registryName = name;
        return (V) this;
    }

    @Nullable
    public final ResourceLocation getRegistryName() { return registryName; }
}
