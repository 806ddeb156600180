// Stand-in for Minecraft's AgeableMob: a mob that is born young and grows up; its age counts up to 0, the adult's.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    /** getAge, setAge */
    public int m_146764_() { return age; }
    public void m_146762_(int age) { this.age = age; }

    /** isBaby */
    @Override
    public boolean m_6162_() { return age < 0; }

    /** ageUp: so many seconds older, never past grown up (forced or not, the host grows it the same) */
    public void m_146740_(int seconds, boolean forced) {
        int grown = age + seconds * 20;
        if (grown > 0) grown = 0;
        if (age < 0) age = grown;
    }

    public void m_146758_(int seconds) { m_146740_(seconds, false); }
}
