/*
 * Mashed-potato food items, one per entry in VARIANT_ARRAY, built once into the static INSTANCES
 * array by makeObjects. The factory paths regular(), pink() and createInstance index that array
 * directly, so makeObjects must run before any of them. linkLikeFoods records whether wild
 * potatoes are available and hands the plain mash stack to the mashed_potato food profile.
 * showSubItem reads that flag to hide the wild variant from creative tabs.
 */
package org.oblevik.mcmods.vfp.meals;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpVariant;

public final class MashedTatoes extends VfpPantryMultiItem  {
	
	MashedTatoes(VfpVariant var) {
		super(VfpOid.Mashed_Tatoes, false, var);
		setConsumeFullyContainerItem(Items.f_42399_);		//always handle empty bowl drop
		autoregister();
	}
	
	@Override
	protected boolean showSubItem(VfpVariant it, CreativeModeTab forTab, CreativeModeTab pickedTab) {
		boolean yes = super.showSubItem(it, forTab, pickedTab);
		if (!(VfpConfig.getInstance().showAllItemsInUI())) {
			// When showing all items is off, the wild variant appears only if super allows it and
			// linkLikeFoods set _GOT_WILD_POTATOES. Every other variant keeps super's answer.
			if (it.metadata()==_WILDER_MASH)
				yes = yes && _GOT_WILD_POTATOES;
		}
		return yes;
	}
	
	private static final ItemStack newMash(int howmany, int meta) {
		// meta must be a valid index from 0 to 3, and INSTANCES must already be built.
		return new ItemStack(INSTANCES[meta],howmany);
	}
	
	@Override
	public ItemStack createInstance(ItemLike use, int howmany) {
		// An undefined use falls back to this item's own variant. Any other value is cast to
		// MashedTatoes, so use must be one of these items.
		if (SharedGlue.notDefined(use)) {
			use = this;
		}
		return newMash(howmany, ((MashedTatoes)use)._variant.index());
	}
	
	//
	//INITS
	//
	
	static final void makeObjects() {
		// The null check makes repeated calls do nothing, so each variant is constructed and
		// autoregistered once.
		if (INSTANCES==null) {
			INSTANCES = new MashedTatoes[VARIANT_ARRAY.length];
			for (int i = 0; i < INSTANCES.length; i++) 
				INSTANCES[i] = new MashedTatoes(VARIANT_ARRAY[i]);
		}
	}

	static final void linkLikeFoods() {
		boolean poss = VfpConfig.getInstance().includeInterModRecipes();
		// Both conditions must hold: inter-mod recipes enabled in config and the wild_potatoes
		// ingredient defined.
		_GOT_WILD_POTATOES = poss && SharedGlue.ingredientDefined("foods/wild_potatoes");
		if (INSTANCES!=null) {
			LikeFood.mashed_potato.food().item(MashedTatoes.regular()); 
		}
	}

	public static final ItemStack regular() { return newMash(1,_PLAIN_MASH); }
	
	public static final ItemStack pink() { return newMash(1,_PINK_MASH); }
	
	//
	//DATA
	//
	private static final int _PLAIN_MASH = 0;
	private static final int _PINK_MASH = 1;
	private static final int _GREEN_MASH = 2;
	private static final int _WILDER_MASH = 3;

	/**
	 * Each entry's index must equal its position, because INSTANCES[i] is built from entry i and
	 * newMash looks items up by _variant.index().
	 */
	static VfpVariant[] VARIANT_ARRAY = new VfpVariant[] {
			new VfpVariant(_PLAIN_MASH, "mashed_tatoes", new LikeFood("chesy_mash", -1, LikeFood.mashed_potato,LikeFood.cheese_portion)),
			new VfpVariant(_PINK_MASH, "pink_mashed_tatoes", LikeFood.mashed_potato),
			new VfpVariant(_GREEN_MASH, "green_mashed_tatoes", LikeFood.mashed_potato),
			new VfpVariant(_WILDER_MASH, "wild_mashed_tatoes", new LikeFood(10/*HP*/, 0.9f/*sat*/))
		};

	static boolean _GOT_WILD_POTATOES = false;
	private static MashedTatoes[] INSTANCES;

}
