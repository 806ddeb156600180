package org.oblevik.mcmods.vfp.meals;

import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;

/**
 * Meals build helper that hands each lifecycle phase on to the meal item classes.
 */
public final class MealsBuildHelper extends VfpBuildHelperSupport {
	
	@Override
	protected String categoryName() { return "MealsEtc"; }
	
	@Override
	public void makeObjects(IModRuntime ctx) {
		Fries.makeObjects();
		MashedTatoes.makeObjects();
		Tatoes.makeObjects();
		BowlFood.makeObjects();
	}

	@Override
	public void linkLikeFoods(IModRuntime ctx) {
		// This must run after makeObjects, because regular() and the Tatoes links read the
		// INSTANCES arrays built there.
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
	 * Marks optional foods as present in the config, but only when the named ingredient tag is
	 * defined when finish runs.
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
