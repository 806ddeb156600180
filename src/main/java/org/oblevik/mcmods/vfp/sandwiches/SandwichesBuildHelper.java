package org.oblevik.mcmods.vfp.sandwiches;

import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

public final class SandwichesBuildHelper extends VfpBuildHelperSupport {

	@Override
	protected String categoryName() {
		return "Sandwiches";
	}
	
	@Override
	public void makeObjects(final IModRuntime runtime) {
		// Sandwich items must exist before linkLikeFoods and setRecipeRewards, which index into
		// them.
		VfpObj.Sandwich_Press_Plate_obj = VfpBuilder.newCraftOnlyItem(VfpOid.Sandwich_Press_Plate);
		PocketSandwich.makeObjects();
		Sandwich.makeObjects();
		DeckerSandwich.makeObjects();
	}
	
	@Override
	public void linkLikeFoods(final IModRuntime runtime) {
		Sandwich.linkLikeFoods();
	}
	
	@Override
	public void setRecipeRewards(final IModRuntime runtime) {
		Sandwich.setRecipeRewards();
		DeckerSandwich.setRecipeRewards();
	}
	
	/**
	 * Marks spinach as present when a spinach ingredient is defined.
	 */
	@Override
	public void finish(final IModRuntime runtime) { 
		final VfpConfig config=((VfpConfig)runtime.getConfig());
		// PocketSandwich reads this flag to decide whether the spinach pocket is listed. The flag
		// is only ever set here, never cleared.
		if ( SharedGlue.ingredientDefined("foods/spinach") ) config.setPresent("spinach");
	}
	
}
