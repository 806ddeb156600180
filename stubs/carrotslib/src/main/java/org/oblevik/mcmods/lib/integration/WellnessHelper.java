// Stand-in for the support library's bridge to survival mods; this stand-in bridges none, so no mod manages these needs.
package org.oblevik.mcmods.lib.integration;

import net.minecraft.world.entity.player.Player;

public final class WellnessHelper {
    public static boolean manageEnergy() { return false; }

    public static boolean manageTemperature() { return false; }

    public static boolean manageThirst() { return false; }

    public static boolean manageNutrition() { return false; }

    /** Quenches a player's thirst by a drink; with no thirst mod there is no thirst. */
    public static void quenchThirst(Player player, org.oblevik.mcmods.lib.api.IDrink drink, net.minecraft.world.item.ItemStack stack) {
        if (!manageThirst()) return;
    }

    /** Refreshes a tired player; with no stamina mod nobody tires. */
    public static void rejuvenateIfTired(Player player, int level, int secs) {
        if (!manageEnergy()) return;
    }

    /** True once a survival mod's food management is set up; with none, never. */
    public static boolean initedFoodManagement() { return false; }

    /** Cools an overheated player at that level for so many seconds (at most maxSecs); with no temperature mod none overheats. */
    public static void coolIfHot(Player player, int level, int secs) { coolIfHot(player, level, secs, secs); }

    public static void coolIfHot(Player player, int level, int secs, int maxSecs) {
        if (!manageTemperature()) return;
    }

    /** Warms a chilled player; with no temperature mod none is chilled. */
    public static void warmIfCold(Player player, int level, int secs, int maxSecs) {
        if (!manageTemperature()) return;
    }

    /** Ends a food's warming or cooling relief; with no temperature mod there is none. */
    public static void removeTemperatureRelief(Player player) {
        if (!manageTemperature()) return;
    }

    /** True where a stamina mod reports the player exhausted; with none, never. */
    public static boolean isAtExtremeFatigue(Player player) { return manageEnergy() && false; }

    private WellnessHelper() { }
}
