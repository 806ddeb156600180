/*
 * Defines the filled bread pocket items, one per VARIANT_ARRAY entry, built once by makeObjects
 * and registered as each is constructed. Every item gives the same compost chance. In the creative
 * tabs, the spinach pocket can also be hidden depending on config and on whether a spinach source
 * is known.
 */
package org.oblevik.mcmods.vfp.sandwiches;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;

import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpVariant;

/**
 * Filled bread pockets, one item per entry in {@link #VARIANT_ARRAY}.
 * Each variant is registered under the bread pocket id plus its filling suffix.
 */
public class PocketSandwich extends VfpPantryMultiItem {
	
	/**
	 * autoregister runs right after super, so each instance that makeObjects creates is registered
	 * at once; no other registration step is needed.
	 */
	PocketSandwich(VfpVariant variant) {
		super(VfpOid.Bread_Pocket,false,variant);
		autoregister();
	}

	@Override
	public float getCompostChance(ItemLike what) {
		// Only a query about this exact item gets 0.65; any other item gets -1.0.
		return what==this?0.650f:-1.0f;
	}
	
	@Override
	protected boolean showSubItem(VfpVariant variant, CreativeModeTab forTab,CreativeModeTab pickedTab) {
		// The base decision comes first, and the extra check can only narrow it, so a variant the
		// base hides never becomes visible here.
		final boolean show=super.showSubItem(variant,forTab,pickedTab);
		final VfpConfig config=VfpConfig.getInstance();
		if ( show && !config.showAllItemsInUI() ) {
			// Index 3 is the _egg_spinach entry of VARIANT_ARRAY; reordering that array would move
			// the spinach rule onto another filling.
			final int index=variant.index();
			// the spinach pocket needs a spinach source
			if ( index==3 )
				return VfpConfig.hasExtendedFarming()||config.isPresent("spinach");
		}
		return show;
	}
	
	static final void makeObjects() {
		// The null guard makes later calls no-ops, so pockets are created and registered only
		// once.
		if ( INSTANCES==null ) {
			INSTANCES=new PocketSandwich[VARIANT_ARRAY.length];
			for (int i=0;i<VARIANT_ARRAY.length;i++)
				INSTANCES[i]=new PocketSandwich(VARIANT_ARRAY[i]);
		}
	}
	
	private static PocketSandwich[] INSTANCES;
	
	/**
	 * Each variant's index equals its array position; the fish salad's LikeFood combines three
	 * existing entries under the value -1.
	 */
	static VfpVariant[] VARIANT_ARRAY= new VfpVariant[] {
		new VfpVariant(0,VfpOid.Bread_Pocket.fmlid()+"_egg_mushroom",LikeFood.pocket_shroowich),
		new VfpVariant(1,VfpOid.Bread_Pocket.fmlid()+"_egg_steak",LikeFood.pocket_eggwich),
		new VfpVariant(2,VfpOid.Bread_Pocket.fmlid()+"_egg_ham",LikeFood.pocket_eggwich),
		new VfpVariant(3,VfpOid.Bread_Pocket.fmlid()+"_egg_spinach",LikeFood.pocket_vegwich),
		new VfpVariant(4,VfpOid.Bread_Pocket.fmlid()+"_egg_spam",LikeFood.pocket_eggwich),
		new VfpVariant(5,VfpOid.Bread_Pocket.fmlid()+"_roast_veg",LikeFood.pocket_vegwich),
		new VfpVariant(6,VfpOid.Bread_Pocket.fmlid()+"_fish_salad",new LikeFood(
			-1,new LikeFood[] {LikeFood.pocket_eggwich,LikeFood.veg_portion,LikeFood.combo_boost1}
		)),
	};
	
}
