// Stand-in for Minecraft's ParticleTypes: the vanilla particles.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /** HAPPY_VILLAGER */
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("minecraft:happy_villager");

    private ParticleTypes() { }
}
