// Stand-in for the support library's IniRegistries: per-mod lookup tables kept only through start-up.
package org.oblevik.mcmods.lib;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IniRegistries {
    private static final Map<String, List<Map<?, ?>>> BY_MOD = new HashMap<>();

    /** Frees the tables of a mod once its start-up is done. */
    public static void clearAll(String modid) {
        List<Map<?, ?>> tables = BY_MOD.remove(modid);
        if (tables != null) tables.forEach(Map::clear);
    }

    private IniRegistries() { }
}
