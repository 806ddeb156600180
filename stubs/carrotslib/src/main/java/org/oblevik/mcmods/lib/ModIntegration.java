// Stand-in for the support library's ModIntegration: the mods it knows by id.
package org.oblevik.mcmods.lib;

import net.minecraftforge.fml.ModList;

public enum ModIntegration {
    VANILLA_FOODPANTRY("vanillafoodpantry"),
    EXTENDED_FOODPANTRY("extendedfoodpantry");

    private final String modid;

    ModIntegration(String modid) { this.modid = modid; }

    public String modid() { return modid; }

    public boolean isLoaded() { return ModList.get().isLoaded(modid); }

    public static boolean isPresent(String modid) { return ModList.get().isLoaded(modid); }
}
