// Stand-in for the support library's ModIntegration: the mods it knows by id.
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fml.ModList;

public enum ModIntegration {
    MINECRAFT("minecraft"),
    VANILLA_FOODPANTRY("vanillafoodpantry"),
    EXTENDED_FOODPANTRY("extendedfoodpantry"),
    SUPERBLOCKS("superblocks");

    private final String modid;

    ModIntegration(String modid) { this.modid = modid; }

    public String modid() { return modid; }

    /** True for an id in this mod's namespace. */
    public boolean belongsTo(@Nullable ResourceLocation id) { return id != null && modid.equals(id.m_135827_()); }

    /** True for a fluid of this mod. */
    public boolean belongsTo(Fluid fluid) { return belongsTo(fluid.getRegistryName()); }

    /** True for a stack of this mod's item. */
    public boolean belongsTo(ItemStack stack) { return belongsTo(stack.m_41720_().getRegistryName()); }

    public boolean isLoaded() { return ModList.get().isLoaded(modid); }

    /** A stack of this mod's item of that name; empty where the mod or item is absent. */
    public ItemStack itemstack(String name) { return ItemStacks.create(new ResourceLocation(modid, name)); }

    public static boolean isPresent(String modid) { return ModList.get().isLoaded(modid); }
}
