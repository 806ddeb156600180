// Stand-in for Minecraft's GsonHelper: reading members of JSON objects.
package net.minecraft.util;

import com.google.gson.JsonObject;

public final class GsonHelper {
    /** getAsBoolean, with a default where the member is absent */
    public static boolean m_13855_(JsonObject json, String member, boolean fallback) {
        return json.has(member) ? json.get(member).getAsBoolean() : fallback;
    }

    /** getAsString, with a default where the member is absent */
    public static String m_13851_(JsonObject json, String member, String fallback) {
        return json.has(member) ? json.get(member).getAsString() : fallback;
    }

    /** getAsInt, with a default where the member is absent */
    public static int m_13824_(JsonObject json, String member, int fallback) {
        return json.has(member) ? json.get(member).getAsInt() : fallback;
    }

    /** getAsFloat, with a default where the member is absent */
    public static float m_13820_(JsonObject json, String member, float fallback) {
        return json.has(member) ? json.get(member).getAsFloat() : fallback;
    }

    private GsonHelper() { }
}
