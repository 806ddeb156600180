// Stand-in for FML's ModList: the ids of the mods loaded in this game.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Set<String> loaded = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }

    /** Called by the host for each mod it loads. */
    public void add(String modId) { loaded.add(modId); }
}
