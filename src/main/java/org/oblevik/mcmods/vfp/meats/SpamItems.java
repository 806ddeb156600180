/*
 * Creates the sanitized-flesh foods and a spam portion, links sanitized_flesh back to its raw
 * item, and registers crafting rewards for two of them.
 */
package org.oblevik.mcmods.vfp.meats;

import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

public class SpamItems extends VfpBuildHelperSupport {
	
	/**
	 * Doing entire category as one.
	 */
	@Override
	protected String categoryName() { return "SPaM"; }
	
	@Override
	public void makeObjects(IModRuntime modinfo) {
		// The raw sanitized flesh carries rotten_flesh food values; the roasted and steamed forms
		// share sanitized_flesh.
		VfpObj.Sanitized_Flesh_obj =  			VfpBuilder.newWolfFood(VfpOid.Sanitized_Flesh, LikeFood.rotten_flesh);
		VfpObj.Sanitized_Flesh_Roasted_obj = 	VfpBuilder.newFood(VfpOid.Sanitized_Flesh_Roasted, LikeFood.sanitized_flesh);
		VfpObj.Sanitized_Flesh_Steamed_obj = 	VfpBuilder.newWolfFood(VfpOid.Sanitized_Flesh_Steamed, LikeFood.sanitized_flesh);
		// The spam portion is insta-consumed and uses the generic meat portion values.
		VfpObj.Portion_Spam_obj = 				VfpBuilder.newFood(VfpOid.Portion_Spam, LikeFood.meat_portion).setInstaConsume();
	}

	@Override
	public void linkLikeFoods(IModRuntime modinfo) {
		// sanitized_flesh resolves to the raw item, not to the roasted or steamed items that use
		// its values.
		LikeFood.sanitized_flesh.food().item(VfpObj.Sanitized_Flesh_obj);
	}

	@Override
	public void setRecipeRewards(IModRuntime modinfo) {
		// The roasted form gets no reward; each XP value comes from that oid's craftingXp.
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Sanitized_Flesh_obj), VfpOid.Sanitized_Flesh.craftingXp());
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Sanitized_Flesh_Steamed_obj), VfpOid.Sanitized_Flesh_Steamed.craftingXp());
	}

}
