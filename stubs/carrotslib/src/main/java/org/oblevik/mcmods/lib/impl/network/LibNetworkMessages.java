// Stand-in for the support library's network messages: the shared channel and its targets.
package org.oblevik.mcmods.lib.impl.network;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.oblevik.mcmods.lib.LibInfo;
import org.oblevik.mcmods.lib.ModIntegration;

public class LibNetworkMessages {
    public static final SimpleChannel CHANNEL = new SimpleChannel(LibInfo.r("main"));

    private static int _nextId;

    protected LibNetworkMessages() { }

    /** The next free message index on the shared channel. */
    public static synchronized int nextID(ModIntegration mod) { return _nextId++; }

    public static PacketDistributor.PacketTarget toAllAround(BlockPos at, float range, Level in) {
        return around(at.m_123341_() + 0.5, at.m_123342_() + 0.5, at.m_123343_() + 0.5, range, in);
    }

    public static PacketDistributor.PacketTarget toAllAround(Vec3 at, float range, Level in) {
        return around(at.f_82479_, at.f_82480_, at.f_82481_, range, in);
    }

    public static PacketDistributor.PacketTarget toAllAround(Entity around, double range) {
        return around(around.m_20185_(), around.m_20186_(), around.m_20189_(), range, around.m_183503_());
    }

    private static PacketDistributor.PacketTarget around(double x, double y, double z, double range, Level in) {
        return PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(x, y, z, range * range, in));
    }

    /** Spawns happy-villager particles at the message's point in the client's world. */
    public static void sparkleAt(XyzMessage message, Supplier<NetworkEvent.Context> ctx, Supplier<Level> clientWorld) {
        ctx.get().enqueueWork(() -> {
            Level world = clientWorld.get();
            if (world == null) return;
            Random rng = world.f_46441_;
            for (int i = 0; i < 7; i++) {
                world.m_7106_(ParticleTypes.f_123748_, message.x + rng.nextGaussian() * 0.3, message.y + rng.nextDouble() * 0.5,
                        message.z + rng.nextGaussian() * 0.3, 0.0, 0.02, 0.0);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
