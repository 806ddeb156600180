// Stand-in for Minecraft's Mth: math helpers.
package net.minecraft.util;

public final class Mth {
    /** clamp */
    public static int m_14045_(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** floor */
    public static int m_14143_(float value) { return (int) Math.floor(value); }

    /** ceil */
    public static int m_14167_(float value) { return (int) Math.ceil(value); }

    /** hsvToRgb */
    public static int m_14169_(float hue, float saturation, float value) {
        // Rounds each channel where Minecraft truncates, so one may come out one higher.
        return java.awt.Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
    }

    private Mth() { }
}
