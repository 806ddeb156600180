// Stand-in for Minecraft's NumericTag: a number held in NBT.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    /** getAsNumber */
    public abstract Number m_8103_();

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public boolean equals(Object o) { return o instanceof NumericTag n && n.m_7060_() == m_7060_() && n.m_8103_().equals(m_8103_()); }

    @Override
    public int hashCode() { return m_8103_().hashCode(); }

    @Override
    public String toString() { return String.valueOf(m_8103_()); }

    /** A number tag of one NBT type. */
    static final class Of extends NumericTag {
        private final byte id;
        private final Number value;

        Of(byte id, Number value) { this.id = id; this.value = value; }

        @Override public byte m_7060_() { return id; }

        @Override public Number m_8103_() { return value; }
    }
}
