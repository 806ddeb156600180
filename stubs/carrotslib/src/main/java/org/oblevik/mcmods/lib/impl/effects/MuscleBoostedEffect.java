// Stand-in for the support library's muscle-boosted effect: the boost that protein-rich foods give, as carrots:muscle_boosted.
package org.oblevik.mcmods.lib.impl.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

import org.oblevik.mcmods.lib.LibInfo;

public final class MuscleBoostedEffect extends MobEffect {
    private static final MuscleBoostedEffect INSTANCE = new MuscleBoostedEffect();

    private MuscleBoostedEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xC0504D);
        setRegistryName(LibInfo.r("muscle_boosted"));
    }

    public static MobEffect get() { return INSTANCE; }
}
