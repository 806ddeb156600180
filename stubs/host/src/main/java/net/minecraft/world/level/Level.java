// Stand-in for Minecraft's Level: a world that knows its side and has a random; no simulation.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;

public class Level {
    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final Random f_46441_ = new Random();
    /** Particles added to this level, in order (the stand-in draws nothing). */
    public final List<String> particles = new ArrayList<>();
    /** Entities added to this level, in order. */
    public final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    /** isClientSide() */
    public boolean m_5776_() { return f_46443_; }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle + "@" + x + "," + y + "," + z);
    }
}
