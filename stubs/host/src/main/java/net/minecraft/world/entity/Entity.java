// Stand-in for Minecraft's Entity: something in a level with a position.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    protected Level level;
    protected double x, y, z;
    protected float eyeHeight = 1.62f;
    /** wasTouchingWater: the host puts an entity in water by setting it (there are no blocks) */
    public boolean f_19798_;
    private int remainingFireTicks;

    public Entity(Level level) { this.level = level; }

    /** setPos */
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    /** getX, getY, getEyeY, getZ */
    public final double m_20185_() { return x; }
    public final double m_20186_() { return y; }
    public final double m_20187_() { return y + eyeHeight; }
    public final double m_20189_() { return z; }

    /** isInWaterRainOrBubble: the stand-in has no weather or bubble columns, so only water counts */
    public boolean m_20071_() { return f_19798_; }

    /** getRemainingFireTicks, setRemainingFireTicks, clearFire, isOnFire */
    public int m_20094_() { return remainingFireTicks; }
    public void m_7311_(int ticks) { remainingFireTicks = ticks; }
    public void m_20095_() { m_7311_(0); }
    public boolean m_6060_() { return remainingFireTicks > 0; }

    /** level */
    public Level m_183503_() { return level; }
}
