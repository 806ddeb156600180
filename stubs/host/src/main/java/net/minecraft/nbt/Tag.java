// Stand-in for Minecraft's NBT Tag: one value of a stack's or entity's data.
package net.minecraft.nbt;

public interface Tag {
    /** getId: 1 byte, 3 int, 4 long, 5 float, 8 string, 10 compound */
    byte m_7060_();

    /** copy */
    Tag m_6426_();
}
