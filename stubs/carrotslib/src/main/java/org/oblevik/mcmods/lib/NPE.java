// Stand-in for the support library's NPE (non-player entity) helpers.
package org.oblevik.mcmods.lib;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;

public final class NPE {
    /** What a heal of the default amount (-1) gives: two hearts. */
    static final float DEFAULT_HEAL = 4f;

    /**
     * Heals a hurt entity by the amount (a negative amount heals the default); false where it was
     * not hurt.
     */
    public static boolean healIfHurt(LivingEntity entity, float amount) {
        if (entity.m_21223_() >= entity.m_21233_()) return false;
        entity.m_5634_(amount < 0 ? DEFAULT_HEAL : amount);
        return true;
    }

    /** True for a skeleton: a wither skeleton and a stray only where asked. */
    public static boolean isaSkeleton(Entity entity, boolean withWither, boolean withStray) {
        if (!(entity instanceof AbstractSkeleton)) return false;
        if (entity instanceof WitherSkeleton) return withWither;
        if (entity instanceof Stray) return withStray;
        return true;
    }

    private NPE() { }
}
