// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    protected final Random random = new Random();

    public LivingEntity(Level level) { super(level); }

    /** getRandom */
    public Random m_21187_() { return random; }
}
