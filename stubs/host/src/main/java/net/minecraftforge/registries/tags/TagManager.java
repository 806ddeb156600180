// Stand-in for Forge's tag manager: holds the members that the loaded data files give each tag.
package net.minecraftforge.registries.tags;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public class TagManager<V> implements ITagManager<V> {
    private final Map<TagKey<V>, Set<V>> tags = new LinkedHashMap<>();

    @Override
    public ITag<V> getTag(TagKey<V> name) {
        Set<V> members = tags.getOrDefault(name, Set.of());
        return new ITag<>() {
            @Override public TagKey<V> getKey() { return name; }
            @Override public boolean isEmpty() { return members.isEmpty(); }
            @Override public boolean contains(V value) { return members.contains(value); }
            @Override public Stream<V> stream() { return members.stream(); }
            @Override public Iterator<V> iterator() { return members.iterator(); }
        };
    }

    /** Adds members to a tag, as a data file does. */
    public void bind(TagKey<V> name, Iterable<V> members) {
        Set<V> set = tags.computeIfAbsent(name, k -> new LinkedHashSet<>());
        members.forEach(set::add);
    }
}
