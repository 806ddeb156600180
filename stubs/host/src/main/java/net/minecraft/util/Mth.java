// Stand-in for Minecraft's Mth: math helpers.
package net.minecraft.util;

public final class Mth {
    /** clamp */
    public static int m_14045_(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** ceil */
    public static int m_14167_(float value) { return (int) Math.ceil(value); }

    private Mth() { }
}
