// Stand-in for the support library's bridge to survival mods; this stand-in bridges none, so no mod manages these needs.
package org.oblevik.mcmods.lib.integration;

public final class WellnessHelper {
    public static boolean manageEnergy() { return false; }

    public static boolean manageTemperature() { return false; }

    public static boolean manageThirst() { return false; }

    private WellnessHelper() { }
}
