/*
 * Binds the library Kelped effect to this mod's info as a visible, beneficial effect with the
 * given name, colour and milk-cure flag.
 */
package org.oblevik.mcmods.vfp.tonics;

import net.minecraft.world.effect.MobEffectCategory;

import org.oblevik.mcmods.vfp.ModInfo;

public final class KelpedEffect extends org.oblevik.mcmods.lib.impl.effects.KelpedEffect {

    public KelpedEffect(String name, int effectColor, boolean milkCures) {
        super(ModInfo.getInstance(), name, true, MobEffectCategory.BENEFICIAL, effectColor, milkCures);
    }
}
