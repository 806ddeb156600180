// Stand-in for the support library's own settings, at their defaults (the stand-in has no config file of its own).
package org.oblevik.mcmods.lib;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TagsUpdatedEvent;

import org.oblevik.mcmods.lib.api.mod.FlexibleBoolean;
import org.oblevik.mcmods.lib.integration.WellnessHelper;

public final class LibConfig {
    private static LibConfig INSTANCE;

    private boolean _tagsLoaded;

    private LibConfig() {
        MinecraftForge.EVENT_BUS.addListener((TagsUpdatedEvent e) -> _tagsLoaded = true);
    }

    public static synchronized LibConfig getInstance() {
        if (INSTANCE == null) INSTANCE = new LibConfig();
        return INSTANCE;
    }

    /** True once the game's tags are loaded. */
    public boolean tagsLoaded() { return _tagsLoaded; }

    /** Treated water is required where a survival mod manages thirst. */
    public static boolean useTreatedWater() { return WellnessHelper.manageThirst(); }

    /** A mod's fighting-food option: explicit true or false wins, else the mod's preferred value. */
    public static boolean allowFightingFoods(String setting, boolean preferred) {
        FlexibleBoolean v = FlexibleBoolean.fromLString(setting);
        return v == null || v == FlexibleBoolean.DEFAULT ? preferred : v == FlexibleBoolean.TRUE;
    }

    /** Mods integrate with survival mods where those are present. */
    public static boolean integrateWithSurvivalMods() { return true; }
}
