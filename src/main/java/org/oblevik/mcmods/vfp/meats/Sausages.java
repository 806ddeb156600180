/*
 * Creates the three fish sausage items and registers a crafting reward for the cooked one only.
 */
package org.oblevik.mcmods.vfp.meats;

import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * The fish sausage items: raw, cooked and grilled.
 */
class Sausages {
	
	static final void makeObjects() {
		VfpObj.Fish_Sausage_Raw_obj = VfpBuilder.newFood(VfpOid.Fish_Sausage_Raw, LikeFood.uncooked_fish_sausage);
		VfpObj.Fish_Sausage_obj = VfpBuilder.newFood(VfpOid.Fish_Sausage, LikeFood.fish_sausage);
		// The grilled sausage shares fish_sausage values with the cooked sausage.
		VfpObj.Fish_Sausage_Grilled_obj = VfpBuilder.newFood(VfpOid.Fish_Sausage_Grilled, LikeFood.fish_sausage);
	}

	static final void setRecipeRewards() {
		// The XP comes from the LikeFood entry's craft experience, not from the oid.
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Fish_Sausage_obj), LikeFood.fish_sausage.craftExperience());
	}
	
}
