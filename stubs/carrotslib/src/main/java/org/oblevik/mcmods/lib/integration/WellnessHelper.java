// Stand-in for the support library's bridge to survival mods; this stand-in bridges none, so no mod manages these needs.
package org.oblevik.mcmods.lib.integration;

import net.minecraft.world.entity.player.Player;

public final class WellnessHelper {
    public static boolean manageEnergy() { return false; }

    public static boolean manageTemperature() { return false; }

    public static boolean manageThirst() { return false; }

    /** Refreshes a tired player; with no stamina mod nobody tires. */
    public static void rejuvenateIfTired(Player player, int level, int secs) {
        if (!manageEnergy()) return;
    }

    /** True where a stamina mod reports the player exhausted; with none, never. */
    public static boolean isAtExtremeFatigue(Player player) { return manageEnergy() && false; }

    private WellnessHelper() { }
}
