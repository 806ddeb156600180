/*
 * Build helper for the BatExtras category, which creates the bat droppings, raw and cooked bat
 * meat, sonar sac and two bat burgers and stores them in VfpObj fields. The later phases read
 * those fields to link food profiles, set up dispenser behaviour for the droppings, add a sonar
 * sac loot entry and register craft experience for the burgers. makeObjects must therefore run
 * before every other phase.
 */
package org.oblevik.mcmods.vfp.meats;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.lib.loot.Loot;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpFertilizerItem;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

public class BattyExtensions extends VfpBuildHelperSupport {
	
	@Override
	protected String categoryName() { return("BatExtras"); }

	@Override
	public void makeObjects(final IModRuntime ctx) {
		final VfpConfig config = (VfpConfig)ctx.getConfig();
		// The potion-brewing flag is passed to both BatPoop and SonarGland.
		final boolean alchemy = config.includePotionBrewing();

		VfpObj.Bat_Poop_obj = new BatPoop(alchemy);
		VfpObj.Bat_Raw_obj = (Item)VfpBuilder.newWolfFood(VfpOid.Bat_Raw, LikeFood.uncooked_bat).grouped("mobdrops");
		VfpObj.Bat_Cooked_obj = VfpBuilder.newFood("mobdrops", VfpOid.Bat_Cooked, LikeFood.bat);
		VfpObj.Bat_Sonar_Sac_obj = new SonarGland(alchemy);
		// Both burgers combine the bat, sandwich and butter or cheese profiles, and the
		// cheeseburger also adds combo_boost2.
		VfpObj.Bat_Burger_obj = VfpBuilder.newFood(VfpOid.Bat_Burger, new LikeFood(-1, LikeFood.bat,LikeFood.sandwich,LikeFood.butter_dab));
		VfpObj.Bat_CheeseBurger_obj = VfpBuilder.newFood(VfpOid.Bat_CheeseBurger, new LikeFood(-1, LikeFood.bat,LikeFood.sandwich,LikeFood.cheese_portion,LikeFood.combo_boost2));
	}
	
	@Override
	public void linkLikeFoods(final IModRuntime ctx) {
		LikeFood.bat.food().item(VfpObj.Bat_Cooked_obj);
		LikeFood.uncooked_bat.food().item(VfpObj.Bat_Raw_obj);
	}
	
	@Override
	public void installDeferredTasks(final IModRuntime ctx, final ParallelDispatchEvent mutex) {
		VfpFertilizerItem.initDispenseBehavior(mutex, VfpObj.Bat_Poop_obj);
	}

	@Override
	public void addLootEntries(final IModRuntime ctx) {
		final VfpConfig config = (VfpConfig)ctx.getConfig();
		// The sonar sac is added only when both general mod drops and bat drops are enabled. It
		// goes into a built-in vanilla loot table as a single-roll pool.
		if (config.includeModDrops() && config.includeBatDrops()) {
			Loot.addLootEntry("vanillafoodpantry", BuiltInLootTables.f_78759_, Loot.asMinecraftPool(1), Loot.createEntryItem(VfpOid.Bat_Sonar_Sac.fmlid(), VfpObj.Bat_Sonar_Sac_obj, 5, -1));
		}
	}
	
	@Override
	public void setRecipeRewards(final IModRuntime ctx) {
		// Both burgers grant the sandwich profile's craft experience.
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Bat_Burger_obj), LikeFood.sandwich.craftExperience());
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Bat_CheeseBurger_obj), LikeFood.sandwich.craftExperience());
	}

}
