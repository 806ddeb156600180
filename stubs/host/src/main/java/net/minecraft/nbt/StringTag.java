// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

/**
 * Takes a null string as it is, unlike Minecraft's StringTag, which throws on null.
 */
public record StringTag(String value) implements Tag {
    @Override public byte m_7060_() { return 8; }

    @Override public Tag m_6426_() { return this; }

    /** getAsString */
    public String m_7916_() { return value; }
}
