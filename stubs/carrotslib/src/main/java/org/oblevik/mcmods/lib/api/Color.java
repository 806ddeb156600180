// Stand-in for the support library's Color: the simple colour names (those of the dyes) and their RGB values.
package org.oblevik.mcmods.lib.api;

import java.util.Map;

import javax.annotation.Nullable;

public record Color(String name, int color) {
    private static final Map<String, Integer> SIMPLE = Map.ofEntries(Map.entry("white", 0xF9FFFE), Map.entry("orange", 0xF9801D),
            Map.entry("magenta", 0xC74EBD), Map.entry("light_blue", 0x3AB3DA), Map.entry("yellow", 0xFED83D), Map.entry("lime", 0x80C71F),
            Map.entry("pink", 0xF38BAA), Map.entry("gray", 0x474F52), Map.entry("light_gray", 0x9D9D97), Map.entry("cyan", 0x169C9C),
            Map.entry("purple", 0x8932B8), Map.entry("blue", 0x3C44AA), Map.entry("brown", 0x835432), Map.entry("green", 0x5E7C16),
            Map.entry("red", 0xB02E26), Map.entry("black", 0x1D1D21));

    /** The colour of a simple name ("blue", "light_gray"), or null for none. */
    @Nullable
    public static Color getsimple(String name) {
        final Integer rgb = SIMPLE.get(name);
        return rgb == null ? null : new Color(name, rgb);
    }
}
