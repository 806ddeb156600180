// Stand-in for the support library's IDrinkableFluid: a liquid with an effect on whoever drinks it.
package org.oblevik.mcmods.lib.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.integration.WellnessHelper;

public interface IDrinkableFluid {
    /** Birch sap: its sugars refresh a tired drinker. */
    IDrinkableFluid BIRCH_SAP = new IDrinkableFluid() {
        @Override
        public void onDrunk(ItemStack drink, LivingEntity drinker) {
            if (drinker instanceof Player player) WellnessHelper.rejuvenateIfTired(player, 0, 60);
        }
    };

    /** Does the liquid's effect on a drinker; plain liquids have none. */
    default void onDrunk(ItemStack drink, LivingEntity drinker) { }
}
