// Stand-in for the support library's LibInfo: its own mod id and ids.
package org.oblevik.mcmods.lib;

import net.minecraft.resources.ResourceLocation;

public final class LibInfo {
    public static String MOD_ID() { return "carrots"; }

    public static ResourceLocation r(String path) { return new ResourceLocation(MOD_ID(), path); }

    /** "carrots:" and the path. */
    public static String rstring(String path) { return MOD_ID() + ":" + path; }

    private LibInfo() { }
}
