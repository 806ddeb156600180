// Stand-in for the support library's IDrinkableFluid: a liquid with an effect on whoever drinks it.
package org.oblevik.mcmods.lib.api;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

    /** A bucket of dirty water: it may leave the drinker hungry, as raw water does. */
    IDrinkableFluid DIRTYWATER_BUCKET = new IDrinkableFluid() {
        @Override
        public void onDrunk(ItemStack drink, LivingEntity drinker) {
            if (drinker.m_21187_().nextFloat() < 0.5f) drinker.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 30 * 20));
        }
    };

    /** A bucket of clean water: it puts out a burning drinker. */
    IDrinkableFluid CLEANWATER_BUCKET = new IDrinkableFluid() {
        @Override
        public void onDrunk(ItemStack drink, LivingEntity drinker) { drinker.m_20095_(); }
    };

    /** Does the liquid's effect on a drinker; plain liquids have none. */
    default void onDrunk(ItemStack drink, LivingEntity drinker) { }
}
