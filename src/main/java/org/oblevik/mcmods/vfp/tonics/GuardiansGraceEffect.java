/*
 * Defines a visible potion effect that, on its periodic ticks, cures anything under the
 * muscle_boosted profile in unconditional mode, but only while the entity is in water, rain or
 * bubbles.
 */
package org.oblevik.mcmods.vfp.tonics;

import net.minecraft.world.entity.LivingEntity;

import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.vfp.common.VfpPotionEffect;

/**
 * Guardian's grace effect.
 * <p>
 * While active, being in water, rain or bubbles knocks out muscle boosted.
 */
public final class GuardiansGraceEffect extends VfpPotionEffect {

    public GuardiansGraceEffect(final String name, final int effectColor,
            final boolean milkCures) {
        super(name, true, false, effectColor, milkCures);
    }

    @Override
    public boolean m_6584_(final int duration, final int amplifier) {
        return isReady(_OFTEN, duration, 0);
    }

    @Override
    public void m_6742_(final LivingEntity target, final int amplifier) {
        // Entities that no longer carry this effect are skipped, so a tick that arrives after
        // removal does nothing.
        if (!target.m_21023_(this))
            return;
        if (target.m_20071_())
            Potions.CureProfiles.applyAll(target, Potions.CureProfiles.UNCONDITIONALLY, 
                        "muscle_boosted");
    }
}
