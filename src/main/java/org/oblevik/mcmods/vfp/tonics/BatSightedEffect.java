package org.oblevik.mcmods.vfp.tonics;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.vfp.common.VfpMarkerPotion;

/**
 * Bat-sighted effect: the player sees in the dark as a bat does.
 * <p>
 * Once a second it keeps up a night vision tied to it; blindness is kept off elsewhere, while the
 * effect is on.
 */
public final class BatSightedEffect extends VfpMarkerPotion {

    public BatSightedEffect(final String name, final int effectColor) {
        super(name, false, effectColor);
    }

    @Override
    public void m_6742_(final LivingEntity target, final int amplifier) {
        Potions.addSecondaryPotionEffect(target, MobEffects.f_19611_, this, 0);
    }

    /**
     * Bat sight is over: takes away the night vision it kept up (an ambient one), leaving the night
     * vision of a potion drunk.
     */
    public static void cleanUp(final Player player) {
        final MobEffectInstance sight = player.m_21124_(MobEffects.f_19611_);
        if (sight != null && sight.m_19571_())
            player.m_21195_(MobEffects.f_19611_);
    }
}
