package org.oblevik.mcmods.vfp.common;

import org.oblevik.mcmods.lib.impl.EffectBase;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Base of the mod's own effects, which do their periodic work at a spacing of their choosing.
 */
public class VfpPotionEffect extends EffectBase {

    /**
     * Spacing, in ticks, of work done often: twice a second.
     */
    protected static final int _OFTEN = _1SEC_TICKS / 2;

    protected VfpPotionEffect(final String name, final boolean visible, final boolean bad, final int color,
            final boolean milkCures) {
        super(ModInfo.getInstance(), name, visible, bad, color, milkCures);
    }

    /**
     * Whether periodic work is due at this remaining duration: every interval ticks, the spacing
     * halved for each amplifier level as vanilla regeneration's is, and every tick once it reaches
     * zero.
     */
    protected final boolean isReady(final int interval, final int duration, final int amplifier) {
        final int spacing = interval >> amplifier;
        return (spacing <= 0 || duration % spacing == 0);
    }
}
