/*
 * Defines a beneficial well-fed effect whose stats always come from one static profile and which
 * never reports itself as shareable.
 */
package org.oblevik.mcmods.vfp.meals;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.oblevik.mcmods.lib.impl.effects.WellFedEffect;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Beneficial well-fed effect with a fixed nutrition profile that is
 * never shared with other entities.
 */
public final class AlwaysFedEffect extends WellFedEffect {
    private static WellFedEffect.Profile _PROFILE = new WellFedEffect.Profile(0.2, 0.25, 0.03, 0.075, 0.075, 0.35, 3.0, 0.25).absorbs(2);

    public AlwaysFedEffect(String name, int effectColor, boolean milkCures) {
        super(ModInfo.getInstance(), name, 3, true, true, MobEffectCategory.BENEFICIAL, effectColor, milkCures);
    }

    @Override
    protected final Profile stats() {
        return _PROFILE;
    }

    @Override
    protected int absorption(final int amplifier) {
        // The absorption is the profile's ABSORPTION or the amplifier, whichever is larger. For
        // example, with an ABSORPTION of 2, amplifier 0 gives 2 and amplifier 4 gives 4.
        return Math.max(stats().ABSORPTION, amplifier);
    }

    @Override
    public boolean isShareable(final MobEffectInstance state, final LivingEntity from) {
        return false;
    }
}
