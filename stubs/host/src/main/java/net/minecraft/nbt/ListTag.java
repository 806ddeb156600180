// Stand-in for Minecraft's ListTag: an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override public byte m_7060_() { return 9; }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.list.add(t.m_6426_()));
        return copy;
    }

    /**
     * Takes any tag type, unlike Minecraft's, which throws on one differing from the list's.
     */
    public boolean add(Tag tag) { return list.add(tag); }

    public int size() { return list.size(); }

    /** getCompound */
    public CompoundTag m_128728_(int i) { return list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override
    public boolean equals(Object o) { return o instanceof ListTag l && l.list.equals(list); }

    @Override
    public int hashCode() { return list.hashCode(); }

    @Override
    public String toString() { return list.toString(); }
}
