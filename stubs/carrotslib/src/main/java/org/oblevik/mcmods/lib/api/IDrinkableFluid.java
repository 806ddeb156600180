// Stand-in for the support library's IDrinkableFluid: a liquid with an effect on whoever drinks it.
package org.oblevik.mcmods.lib.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IDrinkableFluid {
    /** Does the liquid's effect on a drinker; plain liquids have none. */
    default void onDrunk(ItemStack drink, LivingEntity drinker) { }
}
