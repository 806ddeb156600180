// Stand-in for Minecraft's ExperienceOrb: experience waiting to be picked up.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    /** value */
    public int f_20770_;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(level);
        m_6034_(x, y, z);
        f_20770_ = value;
    }

    /** getValue */
    public int m_20801_() { return f_20770_; }

    /** getExperienceValue: the largest orb size not above the amount */
    public static int m_20782_(int amount) {
        for (int size : new int[] {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3}) {
            if (amount >= size) return size;
        }
        return 1;
    }
}
