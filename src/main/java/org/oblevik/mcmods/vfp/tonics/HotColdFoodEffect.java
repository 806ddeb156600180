package org.oblevik.mcmods.vfp.tonics;

import org.oblevik.mcmods.vfp.common.VfpPotionEffect;

/**
 * Marker effect for hot or cold food.
 */
public final class HotColdFoodEffect extends VfpPotionEffect {

    /**
     * A pure marker with no overrides, so having the effect is all that matters.
     */
    public HotColdFoodEffect(String name, boolean visible, int particleColor, boolean milkCures) {
        super(name, visible, false, particleColor, milkCures);
    }
}
