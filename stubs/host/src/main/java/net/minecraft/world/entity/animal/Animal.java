// Stand-in for Minecraft's Animal: an ageable mob that falls in love and breeds.
package net.minecraft.world.entity.animal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    /** canFallInLove: not while in love */
    public boolean m_5957_() { return inLove <= 0; }

    /** setInLove: for 30 seconds */
    public void m_27595_(@Nullable Player player) { inLove = 600; }

    /** isInLove */
    public boolean m_27593_() { return inLove > 0; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (inLove > 0) inLove--;
    }
}
