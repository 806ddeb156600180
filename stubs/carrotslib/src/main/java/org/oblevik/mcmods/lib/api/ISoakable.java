// Stand-in for the support library's ISoakable: a food that can be soaked in a potion and carry its effects.
package org.oblevik.mcmods.lib.api;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public interface ISoakable {
    boolean isSoaked(ItemStack stack);

    List<MobEffectInstance> getSoakingEffects(ItemStack stack);
}
