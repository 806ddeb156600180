// Stand-in for the support library's Potions: helpers for giving and curing mob effects.
package org.oblevik.mcmods.lib;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;

public final class Potions {
    /**
     * Gives the target a secondary effect that lasts as long as the primary has left on it. A
     * secondary effect is ambient and shows no particles: it comes from the primary, as a beacon's
     * does from the beacon. Nothing happens if the target lacks the primary.
     */
    public static void addSecondaryPotionEffect(final LivingEntity target, final MobEffect secondary,
            final MobEffect primary, final int amplifier) {
        final MobEffectInstance from = target.m_21124_(primary);
        if (from != null) {
            target.m_7292_(new MobEffectInstance(secondary, from.m_19557_(), amplifier, true, false));
        }
    }

    /**
     * Whether an effect goes by a name: its full id ("minecraft:blindness"), or the path of its id
     * ("blindness", "muscle_boosted") whatever mod added it.
     */
    public static boolean isNamed(final MobEffect effect, final String name) {
        final ResourceLocation id = effect.getRegistryName();
        return id != null && (name.indexOf(':') >= 0 ? id.toString().equals(name) : id.m_135815_().equals(name));
    }

    /**
     * Cures of effects, shaped by options: "forced" cures even the effects that milk cannot.
     */
    public static final class CureProfiles {
        /** Cures whatever it names. */
        public static final Map<String, Boolean> UNCONDITIONALLY = Map.of("forced", true);

        /** Removes the named effects from the target, those that milk cures unless forced. */
        public static void applyAll(final LivingEntity target, final Map<String, Boolean> opts, final String... names) {
            final boolean forced = opts.getOrDefault("forced", false);
            for (MobEffectInstance carried : new ArrayList<>(target.m_21220_())) {
                final MobEffect effect = carried.m_19544_();
                for (String name : names) {
                    if (isNamed(effect, name) && (forced || effect.getCurativeItems().stream().anyMatch(cure -> cure.m_150930_(Items.f_42455_)))) {
                        target.m_21195_(effect);
                    }
                }
            }
        }

        private CureProfiles() { }
    }

    private Potions() { }
}
