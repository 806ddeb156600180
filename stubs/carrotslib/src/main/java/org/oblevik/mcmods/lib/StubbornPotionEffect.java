// Stand-in for the support library's StubbornPotionEffect: an effect instance that milk does not cure.
package org.oblevik.mcmods.lib;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public class StubbornPotionEffect extends MobEffectInstance {
    public StubbornPotionEffect(MobEffectInstance from) {
        super(from);
        setCurativeItems(List.of());
    }

    /** A stubborn copy of the effect. */
    public static StubbornPotionEffect from(MobEffectInstance effect) { return new StubbornPotionEffect(effect); }
}
