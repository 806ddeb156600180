// Stand-in for Minecraft's Fluids: the vanilla fluids the mod names, registered under the minecraft namespace.
package net.minecraft.world.level.material;

import net.minecraftforge.registries.ForgeRegistries;

public final class Fluids {
    /** EMPTY: no fluid */
    public static final Fluid f_76191_ = register("empty");
    /** WATER */
    public static final Fluid f_76193_ = register("water");

    private static Fluid register(String id) {
        Fluid fluid = new Fluid() { };
        fluid.setRegistryName("minecraft:" + id);
        ForgeRegistries.FLUIDS.register(fluid);
        return fluid;
    }

    private Fluids() { }
}
