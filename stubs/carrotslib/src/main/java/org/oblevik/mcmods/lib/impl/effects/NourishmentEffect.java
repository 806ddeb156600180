// Stand-in for the support library's NourishmentEffect: an effect a food gives, which does its work once a second.
package org.oblevik.mcmods.lib.impl.effects;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.api.Relationship;
import org.oblevik.mcmods.lib.api.mod.IModInfo;
import org.oblevik.mcmods.lib.impl.EffectBase;

public abstract class NourishmentEffect extends EffectBase {

    protected NourishmentEffect(final IModInfo modinfo, final String name, final boolean visible, final MobEffectCategory category,
            final int color, final boolean milkCurative) {
        super(modinfo, name, visible, category, color, milkCurative);
    }

    /**
     * The effect's work on a target, from a source standing in a relationship to it; true if it
     * did its work.
     */
    public abstract boolean performEffect(LivingEntity source, LivingEntity target, Relationship relationship,
            MobEffectInstance ei, int amplifier);

    /**
     * Before the effect does its work: cures the named effect where it is no stronger than this
     * amplifier.
     */
    protected void onAppliedPre(final LivingEntity target, final int amplifier, final String cured) {
        Potions.removeEffectsWhere(target, carried -> Potions.isNamed(carried.m_19544_(), cured) && carried.m_19564_() <= amplifier);
    }

    @Override
    public boolean func_76397_a(final int duration, final int amplifier) {
        return (duration % _1SEC_TICKS == 0);
    }

    /** The carrier nourishes itself. */
    @Override
    public void m_6742_(final LivingEntity target, final int amplifier) {
        performEffect(target, target, Relationship.SELF, target.m_21124_(this), amplifier);
    }
}
