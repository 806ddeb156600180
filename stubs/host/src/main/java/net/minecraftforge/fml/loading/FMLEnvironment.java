// Stand-in for FML's FMLEnvironment: the dist this game runs as, set by the host at start.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist dist = Dist.DEDICATED_SERVER;

    private FMLEnvironment() { }
}
