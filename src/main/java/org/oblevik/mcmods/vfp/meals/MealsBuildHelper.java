/*
 * Build helper for the MealsEtc category, which the runtime drives through phases. makeObjects
 * builds the fries, mashes, stuffed potatoes and bowl foods, then stores several simple vegetable
 * foods into shared VfpObj fields. linkLikeFoods attaches food profiles to those built items, and
 * setRecipeRewards delegates to BowlFood. finish marks the optional fry and chip ingredients that
 * are present as present in config.
 */
package org.oblevik.mcmods.vfp.meals;

import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

public final class MealsBuildHelper extends VfpBuildHelperSupport {
	
	@Override
	protected String categoryName() { return "MealsEtc"; }
	
	@Override
	public void makeObjects(IModRuntime ctx) {
		Fries.makeObjects();
		MashedTatoes.makeObjects();
		Tatoes.makeObjects();
		BowlFood.makeObjects();
		// Vegetables and salads, read by the deckers
		VfpObj.Caramelized_Alliums_obj = VfpBuilder.newFood(VfpOid.Caramelized_Alliums, LikeFood.special_onion);
		VfpObj.Sauteed_Alliums_Mushrooms_obj = VfpBuilder.newFood(VfpOid.Sauteed_Alliums_Mushrooms, LikeFood.special_onion);
		VfpObj.Portion_Roasted_Veg_obj = VfpBuilder.newFood(VfpOid.Portion_Roasted_Veg, LikeFood.roast_veg);
		VfpObj.Roasted_Veg_Medley_obj = VfpBuilder.newFood(VfpOid.Roasted_Veg_Medley, LikeFood.roast_veg_medley);
		VfpObj.Glazed_Carrots_obj = VfpBuilder.newFood(VfpOid.Glazed_Carrots, LikeFood.glazed_carrots);
		VfpObj.Pile_Mushrooms_obj = VfpBuilder.newFood(VfpOid.Pile_Mushrooms, LikeFood.mushroom);
		VfpObj.Edible_Cactus_Roasted_obj = VfpBuilder.newFood(VfpOid.Edible_Cactus_Roasted, LikeFood.roast_veg);
		VfpObj.Edible_Cactus_Steamed_obj = VfpBuilder.newFood(VfpOid.Edible_Cactus_Steamed, LikeFood.roast_veg);
		VfpObj.Special_Salad_obj = VfpBuilder.newFood(VfpOid.Special_Salad, LikeFood.special_salad);
		VfpObj.Dollop_Muscle_obj = VfpBuilder.newFood(VfpOid.Dollop_Muscle, LikeFood.muscle_boost);
	}

	@Override
	public void linkLikeFoods(IModRuntime ctx) {
		// These link steps bind items only if the matching makeObjects already filled their
		// instance arrays. MashedTatoes also sets its wild-potato flag here, which its
		// creative-tab filter reads later.
		MashedTatoes.linkLikeFoods();
		Tatoes.linkLikeFoods();
		BowlFood.linkLikeFoods();
	}
	
	@Override
	public void setRecipeRewards(IModRuntime ctx) {
		BowlFood.setRecipeRewards();
	}

	@Override
	public void finish(IModRuntime ctx) {
		//Detect which additional foods are present for fries and chips
		detectCraftableFriesAndChips();
	}
	
	/**
	 * Each ingredient check runs on its own, and a missing ingredient simply leaves its key
	 * unmarked. This method never clears a key.
	 */
	private final void detectCraftableFriesAndChips() {
		final VfpConfig config = VfpConfig.getInstance();
		
		if (SharedGlue.ingredientDefined("foods/cassava"))
			config.setPresent("cassava");
		if (SharedGlue.ingredientDefined("foods/sweet_potatoes"))
			config.setPresent("sweetpotato");
		if (SharedGlue.ingredientDefined("foods/green_bananas"))
			config.setPresent("plantain");
	}

}
