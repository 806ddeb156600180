/*
 * Stuffed-potato foods, one item per VARIANT_ARRAY entry, built once into INSTANCES. newTatoFood
 * decides per variant whether a stack is a plain single-use item or a multi-use portion item.
 * Multi-use items take the variant's heal amount as their total and buttered potato's heal amount
 * as the portion size. The factory methods, linkLikeFoods and copyOfAllVariantMembers all index
 * INSTANCES directly, so makeObjects must run first. Eating the muscle variant on the server also
 * triggers a muscle-food effect.
 */
package org.oblevik.mcmods.vfp.meals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.IVariant;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpVariant;

public final class Tatoes extends VfpPantryMultiItem implements IVariant {

	Tatoes(VfpVariant v) {
		super(VfpOid.Tatoes, false, v);
		autoregister();
	}
	
	@Override
	public final String varid() {
		return this.getVariant().name();
	}
	
	@Override
	protected int getDefaultPortionFoodPoints() {
		return LikeFood.buttered_potato.healAmount();
	}
	
	@Override
	protected boolean getPreferSingleUseFood() {
		// The second argument is true only for the well-stuffed variant (index 0) and false for
		// the other ten.
		boolean flat = VfpConfig.getInstance().preferSingleUseFood("stuffed_potatoes",(_variant.index()==_WELL_STUFFED_META));
		//Oversized foods are never single-use
		//
		if (flat && _variant.food().isOversized()) {
			flat = false;
		}
		return flat;
	}
	
	@Override
	public final List<ItemStack> copyOfAllVariantMembers() {
		// One stack is added per instance, in VARIANT_ARRAY order; the two extra slots are only
		// spare capacity.
		final ArrayList<ItemStack> alt = new ArrayList<ItemStack>(INSTANCES.length + 2);
		
		for(Tatoes tato : INSTANCES)
			alt.add(tato.createInstance(tato));
		
		return(alt);
	}
	
	@Override
	public float getCompostChance(ItemLike sredfox) {
		// Returns .85 only when asked about this same item; any other ItemLike gets -1.
		return ((sredfox==this) ? .85f : -1f);  //almost always good compost
	}
	
	@Override
	protected void onFoodEaten(ItemStack foodz, ItemStack thatsall, Level world, Player cook) {
		//specialize (server side only)
		if (SharedGlue.isaServerWorld(world)) {
			// Only the muscle variant takes this extra step. A multi-use portion passes 1 and 0,
			// while a whole single-use item passes -1 and 1. super.onFoodEaten then runs on both
			// sides for every variant.
			if (foodz.m_41720_()==INSTANCES[_MUSCLE_STUFFED_META]) {
				boolean smallbite = isMultiuse(foodz);
				Potions.onMuscleFoodEaten(cook, smallbite ? 1 : -1, smallbite ? 0 : 1);
			}
		}
		super.onFoodEaten(foodz, thatsall, world, cook);
	}
	
	//
	//FACTORY
	//
	
	private static final ItemStack newTatoFood(int howmany, int meta) {
		final Tatoes base = INSTANCES[meta];
		final boolean flat = base.getPreferSingleUseFood();
		final VfpVariant var = VARIANT_ARRAY[meta];
		final ItemStack result;
		// A plain stack is made when config prefers single-use (never for oversized foods) or when
		// the variant heals less than the hearty threshold. Otherwise a multi-use stack is made,
		// whose total points are the variant's heal amount and whose portion is buttered potato's
		// heal amount.
		if (flat || (var.food().healAmount() < SharedGlue.HEARTY_FOOD_POINTS_THRESHOLD())) {
			result = new ItemStack(base, howmany);
		}
		else {
			int tots = var.food().healAmount();
			result = createMultiuseInstance(
					base, howmany, tots, LikeFood.buttered_potato.healAmount()
					);
		}
		return(result);
	}
	
	@Override
	public ItemStack createInstance(ItemLike use, int howmany) {
		// Any non-Tatoes value, null included, falls back to this item's own variant, so the cast
		// below cannot fail.
		if (!(use instanceof Tatoes))  //includes null
			use = this;
		return(newTatoFood(howmany, ((Tatoes)use)._variant.index()));
	}
	
	//
	//INITS
	//
	
	static final void makeObjects() {
		boolean built = INSTANCES!=null;
		if (!built) {
			INSTANCES = new Tatoes[VARIANT_ARRAY.length];
			for (int i = 0; i < INSTANCES.length; i++) 
				INSTANCES[i] = new Tatoes(VARIANT_ARRAY[i]);
		}
	}
	
	static final void linkLikeFoods() {
		if (INSTANCES!=null) {
			// buttered_potato is bound to a vanilla item, but the two stuffed profiles get stacks
			// built here, which needs INSTANCES; hence the null guard.
			LikeFood.buttered_potato.food().item(Items.f_42674_);
			LikeFood.stuffed_potato.food().item(Tatoes.wellstuffed());
			LikeFood.overstuffed_potato.food().item(Tatoes.fishstuffed());
		}
	}
	
	//
	//PUBLIC OBJECTS
	//

	public static final ItemStack wellstuffed() { return newTatoFood(1,_WELL_STUFFED_META); }
	
	public static final ItemStack fishstuffed() { return newTatoFood(1,_FISH_OVERSTUFFED_META); }
	
	//
	//DATA
	//
	
	static VfpVariant[] VARIANT_ARRAY = new VfpVariant[] {
			new VfpVariant(0, "stuffed_potato", LikeFood.stuffed_potato),
			new VfpVariant(1, "stuffed_potato_egg", LikeFood.overstuffed_potato),
			new VfpVariant(2, "stuffed_potato_shroom", LikeFood.overstuffed_potato),
			new VfpVariant(3, "stuffed_potato_redmeat", LikeFood.overstuffed_potato),
			new VfpVariant(4, "stuffed_potato_poultry", LikeFood.overstuffed_potato),
			new VfpVariant(5, "stuffed_potato_spam", LikeFood.overstuffed_potato),
			new VfpVariant(6, "stuffed_potato_pork", LikeFood.overstuffed_potato),
			new VfpVariant(7, "stuffed_potato_fish", LikeFood.overstuffed_potato),
			new VfpVariant(8, "stuffed_potato_cheese", LikeFood.overstuffed_potato),
			new VfpVariant(9, "stuffed_potato_veggie", LikeFood.overstuffed_potato),
			new VfpVariant(10, "stuffed_potato_muscle_egg", new LikeFood("muscle_tato++", -1, LikeFood.overstuffed_potato,LikeFood.muscle_boost))
		};

	/**
	 * These indices must match VARIANT_ARRAY positions: 0 is stuffed_potato, 7 is
	 * stuffed_potato_fish and 10 is stuffed_potato_muscle_egg.
	 */
	private static final int _WELL_STUFFED_META = 0;
	private static final int _FISH_OVERSTUFFED_META = 7;
	private static final int _MUSCLE_STUFFED_META = 10;
	
	//RT
	private static Tatoes[] INSTANCES;

}
