package org.oblevik.mcmods.vfp.wheat;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ItemLike;

import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.farm.AmendmentType;
import org.oblevik.mcmods.lib.capability.IGradeable;
import org.oblevik.mcmods.lib.capability.QualityGrade;
import org.oblevik.mcmods.lib.integration.WellnessHelper;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryItem;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.common.VfpProfile;

/**
 * Dessert pie item. The golden fruit pie variant is an epic item that leaves
 * the eater well stuffed for a day.
 */
public final class DessertPie extends VfpPantryItem implements IGradeable {
	
	/**
	 * Instantiate/return a new pie item.
	 */
	public static final DessertPie newItem(final VfpProfile variant, final LikeFood food) {
		return new DessertPie(variant, food);
	}
	
	private boolean isGolden() {
		// Golden is decided by profile identity, so only the Golden_Fruit_Pie profile gets the
		// epic treatment.
		return (_profile == VfpOid.Golden_Fruit_Pie);
	}
	
	@Override
	public QualityGrade getQualityGrade(final ItemStack source) {
		// The golden pie always grades one step above gold, whatever the stack.
		return (isGolden()? (QualityGrade.GOLD.oneUp()) : super.getQualityGrade(source));
	}
	
	DessertPie(VfpProfile profile, LikeFood food) {
		super(profile,food,(CreativeModeTab)null);
		if (isGolden()) {
			rarity(Rarity.EPIC);
		}
		autoregister();
	}
	
	@Override
	protected int getPotionEffectDurationSecs(final boolean good) {
		// Good effects of the golden pie last one full day. Otherwise effects last 180 seconds for
		// compressible items and 360 for the rest.
		return (good && isGolden())? SharedGlue.ticksToSeconds(SharedGlue.DEFAULT_TICKS_DAY_TIME()) : 
			  ((vfplink().isCompressible())? 180 : 360);
	}
	
	@Override
	protected int getDefaultPortionFoodPoints() {
		return LikeFood.pumpkin_pie.healAmount();
	}
	
	/**
	 * Pie bits are good compost for the tilling of one's foodies.
	 */
	@Override
	public float getCompostChance(final ItemLike what) {
		return (what == this)? 1F : super.getCompostChance(what);
	}
	
	@Override @Nonnull
	public AmendmentType getCompostType(final ItemStack what) {
		return (what.m_41720_() != this)? super.getCompostType(what) : AmendmentType.CARBON;
	}
	
	@Override
	protected void applyEatHappyFoodEffect(final ItemStack eaten, final Player player) {
		super.applyEatHappyFoodEffect(eaten,player);
		// The well-stuffed effect lasts a full in-game day at strength 1 and is always applied. It
		// is given here, as the effects are registered after the items.
		if (isGolden()) {
			int six_chocolate_cakes_strength = 1;
			player.m_7292_(Potions.newStubbornPotionEffect(VfpPotions.WELL_STUFFED,SharedGlue.DEFAULT_TICKS_DAY_TIME(),six_chocolate_cakes_strength,false,false));
		}
		if (isGolden() && VfpConfig.manageStamina()) {
			// Eating golden pie rejuvenates only when stamina is managed, at level 1 for a
			// multi-use stack and 2 otherwise, for a day.
			WellnessHelper.rejuvenateIfTired(player,isMultiuse(eaten)? 1 : 2,getPotionEffectDurationSecs(true));
		}
	}
}
