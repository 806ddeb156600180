// Stand-in for the support library's KelpedEffect: the mark of an entity fed on kelp.
package org.oblevik.mcmods.lib.impl.effects;

import net.minecraft.world.effect.MobEffectCategory;

import org.oblevik.mcmods.lib.api.mod.IModInfo;
import org.oblevik.mcmods.lib.impl.EffectBase;

public class KelpedEffect extends EffectBase {
    /** Having the effect is what counts; it does no periodic work. */
    protected KelpedEffect(final IModInfo modinfo, final String name, final boolean visible, final MobEffectCategory category,
            final int color, final boolean milkCures) {
        super(modinfo, name, visible, category, color, milkCures);
    }
}
