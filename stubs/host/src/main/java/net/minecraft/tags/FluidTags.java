// Stand-in for Minecraft's FluidTags: the fluid tags the code names.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public final class FluidTags {
    /** WATER */
    public static final TagKey<Fluid> f_13131_ = create(new ResourceLocation("water"));

    public static TagKey<Fluid> create(ResourceLocation name) {
        return TagKey.m_203882_(ForgeRegistries.FLUIDS.getRegistryName(), name);
    }

    private FluidTags() { }
}
