// Stand-in for the support library's WellFedEffect: being well fed keeps up an entity's absorption, per a nutrition profile.
package org.oblevik.mcmods.lib.impl.effects;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.api.mod.IModInfo;
import org.oblevik.mcmods.lib.impl.EffectBase;

public abstract class WellFedEffect extends EffectBase {
    private final int _intervalTicks;
    private final boolean _shareable;

    /**
     * A well-fed effect that does its work every intervalSecs seconds and, if shareable, may pass
     * on to others.
     */
    protected WellFedEffect(final IModInfo modinfo, final String name, final int intervalSecs, final boolean visible,
            final boolean shareable, final MobEffectCategory category, final int color, final boolean milkCures) {
        super(modinfo, name, visible, category, color, milkCures);
        _intervalTicks = intervalSecs * _1SEC_TICKS;
        _shareable = shareable;
    }

    /** The nutrition profile the effect stands for. */
    protected abstract Profile stats();

    /** The absorption level the effect keeps up at an amplifier: by default its profile's. */
    protected int absorption(final int amplifier) {
        return stats().ABSORPTION;
    }

    /** Whether the effect may pass from an entity on to others; the host passes none on. */
    public boolean isShareable(final MobEffectInstance state, final LivingEntity from) {
        return _shareable;
    }

    @Override
    public boolean func_76397_a(final int duration, final int amplifier) {
        return (duration % _intervalTicks == 0);
    }

    /**
     * At each interval the carrier gets absorption at the level that absorption gives (level 1 is
     * amplifier 0), for as long as the effect lasts; level 0 gives none.
     */
    @Override
    public void m_6742_(final LivingEntity target, final int amplifier) {
        final int level = absorption(amplifier);
        if (level > 0) Potions.addSecondaryPotionEffect(target, MobEffects.f_19617_, this, level - 1);
    }

    /**
     * What the effect stands for: the share of each nutrient, for a survival mod's nutrition (the
     * stand-in's bridge bridges none), and an absorption level.
     */
    public static final class Profile {
        /** The absorption level; 0 for none. */
        public final int ABSORPTION;
        private final double[] _nutrients;

        public Profile(final double... nutrients) {
            this(0, nutrients);
        }

        private Profile(final int absorption, final double[] nutrients) {
            ABSORPTION = absorption;
            _nutrients = nutrients.clone();
        }

        /** The same profile, with an absorption level. */
        public Profile absorbs(final int level) {
            return new Profile(level, _nutrients);
        }
    }
}
