// Stand-in for the support library's Fluids: fluid helpers.
package org.oblevik.mcmods.lib;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public final class Fluids {
    /** No fluid: the game's empty fluid. */
    public static final Fluid NO_FLUID = net.minecraft.world.level.material.Fluids.f_76191_;

    /** True where a fluid is registered under the id. */
    public static boolean isDefined(ResourceLocation id) { return ForgeRegistries.FLUIDS.containsKey(id); }

    /** The fluid registered under the id ("namespace:path"). */
    public static Fluid getFluid(String id) { return ForgeRegistries.FLUIDS.getValue(new ResourceLocation(id)); }

    /** The library's fluid tags. */
    public static final class Tags {
        /** Fluids one swims in: water (the stand-in has no others). */
        public static final TagKey<Fluid> SWIMMABLE_IN = FluidTags.f_13131_;

        private Tags() { }
    }

    private Fluids() { }
}
