/*
 * Creates the pig-derived foods and binds several LikeFood entries back to one representative item
 * each. linkLikeFoods reads the VfpObj fields, so makeObjects must run before it.
 */
package org.oblevik.mcmods.vfp.meats;

import net.minecraft.world.item.Item;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

/**
 * Pig-Based non-generic foods, et.al.
 */
public final class PigItems extends VfpBuildHelperSupport {
	
	/**
	 * Doing entire category as one.
	 */
	@Override
	protected String categoryName() { return "PigDrops"; }
	
	@Override
	public void makeObjects(IModRuntime modinfo) {
		VfpObj.Salt_Pork_obj = VfpBuilder.newFood(VfpOid.Salt_Pork, LikeFood.uncooked_salt_pork);
		VfpObj.Cooked_Salt_Pork_obj = VfpBuilder.newWolfFood(VfpOid.Cooked_Salt_Pork, LikeFood.salt_pork);
		
		// Only raw hocks and raw pigtail join the mob-drops group.
		VfpObj.Hocks_Raw_obj = (Item)VfpBuilder.newWolfFood(VfpOid.Hocks_Raw, LikeFood.uncooked_pork_hocks).grouped("mobdrops");
		// Shares uncooked_salt_pork with Salt_Pork, but linkLikeFoods binds that entry to
		// Salt_Pork_obj, not to this item.
		VfpObj.Hocks_Raw_Salted_obj = VfpBuilder.newFood(VfpOid.Hocks_Raw_Salted, LikeFood.uncooked_salt_pork);
		VfpObj.Hocks_Smoked_obj = VfpBuilder.newWolfFood(VfpOid.Hocks_Smoked, LikeFood.smoked_pork_hocks);

		VfpObj.Pigtail_Raw_obj = (Item)VfpBuilder.newWolfFood(VfpOid.Pigtail_Raw, LikeFood.uncooked_pigtail).grouped("mobdrops");
		VfpObj.Pigtail_Salted_obj = VfpBuilder.newFood(VfpOid.Pigtail_Salted, LikeFood.salt_pigtail);
	}

	@Override
	public void linkLikeFoods(IModRuntime modinfo) {
		// Each LikeFood points at a single item, so foods that share an entry all resolve to the
		// one chosen here.
		LikeFood.salt_pork.food().item(VfpObj.Cooked_Salt_Pork_obj);
		LikeFood.uncooked_salt_pork.food().item(VfpObj.Salt_Pork_obj);
		
		LikeFood.smoked_pork_hocks.food().item(VfpObj.Hocks_Smoked_obj);
		LikeFood.uncooked_pork_hocks.food().item(VfpObj.Hocks_Raw_obj);
		
		LikeFood.uncooked_pigtail.food().item(VfpObj.Pigtail_Raw_obj);
	}

}
