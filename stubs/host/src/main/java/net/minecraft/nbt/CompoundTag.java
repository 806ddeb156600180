// Stand-in for Minecraft's CompoundTag: named values, nested as needed.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    /**
     * Keys keep their insertion order here, so getAllKeys and toString list them as they were
     * added; Minecraft's CompoundTag keeps them in a HashMap with no set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte m_7060_() { return 10; }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    /** put */
    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
    /** putByte */
    public void m_128344_(String key, byte value) { tags.put(key, new NumericTag.Of((byte) 1, value)); }
    /** putInt */
    public void m_128405_(String key, int value) { tags.put(key, new NumericTag.Of((byte) 3, value)); }
    /** putLong */
    public void m_128356_(String key, long value) { tags.put(key, new NumericTag.Of((byte) 4, value)); }
    /** putFloat */
    public void m_128350_(String key, float value) { tags.put(key, new NumericTag.Of((byte) 5, value)); }
    /** putString */
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }
    /** putBoolean */
    public void m_128379_(String key, boolean value) { m_128344_(key, (byte) (value ? 1 : 0)); }

    /** get */
    @Nullable
    public Tag m_128423_(String key) { return tags.get(key); }

    /** contains */
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** contains(key, type); 99 is any number */
    public boolean m_128425_(String key, int type) {
        Tag t = tags.get(key);
        return t != null && (t.m_7060_() == type || (type == 99 && t instanceof NumericTag));
    }

    /** getAllKeys */
    public Set<String> m_128431_() { return tags.keySet(); }

    /** isEmpty */
    public boolean m_128456_() { return tags.isEmpty(); }

    /** remove */
    public void m_128473_(String key) { tags.remove(key); }

    private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.m_8103_() : 0; }

    /** getByte, getInt, getLong, getFloat, getBoolean: 0 where absent */
    public byte m_128445_(String key) { return number(key).byteValue(); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public long m_128454_(String key) { return number(key).longValue(); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }

    /** getString: "" where absent */
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }

    /** getList: the list under the key; a new empty one where absent */
    public ListTag m_128437_(String key, int elementType) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }

    /** getCompound: a new empty one where absent */
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    /**
     * Gives Java's map text with key=value pairs, unlike Minecraft, which writes SNBT with
     * key:value pairs.
     */
    @Override
    public String toString() { return tags.toString(); }
}
