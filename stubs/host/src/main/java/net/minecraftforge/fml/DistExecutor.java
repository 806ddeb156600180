// Stand-in for FML's DistExecutor: runs the code meant for the current dist.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.fml.loading.FMLEnvironment;

public final class DistExecutor {
    public static <T> T unsafeRunForDist(Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget) {
        return (FMLEnvironment.dist.isClient() ? clientTarget : serverTarget).get().get();
    }

    private DistExecutor() { }
}
