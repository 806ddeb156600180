// Stand-in for the support library's ModIntegration: the mods it knows by id.
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;

public enum ModIntegration {
    MINECRAFT("minecraft"),
    VANILLA_FOODPANTRY("vanillafoodpantry"),
    EXTENDED_FOODPANTRY("extendedfoodpantry");

    private final String modid;

    ModIntegration(String modid) { this.modid = modid; }

    public String modid() { return modid; }

    /** True for an id in this mod's namespace. */
    public boolean belongsTo(@Nullable ResourceLocation id) { return id != null && modid.equals(id.m_135827_()); }

    public boolean isLoaded() { return ModList.get().isLoaded(modid); }

    public static boolean isPresent(String modid) { return ModList.get().isLoaded(modid); }
}
