// Stand-in for Forge's ForgeRegistry: an insertion-ordered id-to-object map.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.TagManager;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new LinkedHashMap<>();
    private final TagManager<V> tags = new TagManager<>();

    public ForgeRegistry(String name) { this.name = new ResourceLocation(name); }

    @Override
    public ResourceLocation getRegistryName() { return name; }

    @Override
    public void register(V value) {
        ResourceLocation id = ((ForgeRegistryEntry<?>) value).getRegistryName();
        if (id == null) throw new IllegalArgumentException("No registry name for " + value + " in " + name);
        register(id, value);
    }

    /** Registers a value under an id, for registries whose values carry no name. */
    public void register(ResourceLocation id, V value) {
        // Registration is accepted at any time here; Forge's registry throws once it is locked.
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + name);
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public boolean containsKey(ResourceLocation key) { return byId.containsKey(key); }

    /**
     * An unknown id gives null here; Forge's item, block and fluid registries give their default
     * entry instead.
     */
    @Override
    public V getValue(ResourceLocation key) { return byId.get(key); }

    @Override
    public ResourceLocation getKey(V value) { return byValue.get(value); }

    @Override
    public Set<ResourceLocation> getKeys() { return byId.keySet(); }

    @Override
    public Collection<V> getValues() { return byId.values(); }

    @Override
    public TagManager<V> tags() { return tags; }

    @Override
    public Iterator<V> iterator() { return byId.values().iterator(); }
}
