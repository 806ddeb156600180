/*
 * Builds the bakery category's objects, links LikeFood entries to concrete items, and registers
 * crafting rewards and brewing recipes. makeObjects stores most new objects in shared VfpObj
 * static fields and calls the Minibread, Bread and Muffin makers. linkLikeFoods and
 * setRecipeRewards read those fields and accessors, so they assume makeObjects has run first;
 * without it, Minibread.cookedPlain throws and Muffin.pumpkin yields an empty stack. Some fields
 * read here, such as Portion_Bread_obj, Dark_Empty_Jar_obj and Cocoa_Seedmush_obj, are not
 * assigned in this file.
 */
package org.oblevik.mcmods.vfp.wheat;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.ItemStackDef;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.agents.FoodPowder;
import org.oblevik.mcmods.vfp.common.Ingredient;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpAware;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpMultiUseJarIngredient;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.milk.TeaDrink;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * Make-and-set wheat extras objects like breads, cakes, pies, etc.
 */
public final class WheatExtrasBuildHelper extends VfpBuildHelperSupport {

	//--------------------- IMPL CONSTRUCTOR(s) -------------------

	public WheatExtrasBuildHelper() { 
		super();
	}

	//------------------------- OVERRIDE(s) -----------------------

	@Override
	protected String categoryName() {
		// This name is handed to the support base class as the helper's category.
		return "Bakery";
	}
	
	//------------------------- IMPL METHOD(s) --------------------
	
	@Override
	public void makeObjects(IModRuntime runtime) {
		
		// Shared powders
		
		VfpObj.Flour_Portion_obj = VfpBuilder.newPortion(VfpOid.Portion_Flour);
		// The flour portion is created first because the storage block is built around it.
		VfpObj.Flour_Pantry_Block_obj = VfpBuilder.newStorageBlock(VfpOid.Flour_Pantry_Block, VfpObj.Flour_Portion_obj);
		
		// Bread-based
		
		Minibread.makeObjects();
		// Minibread.makeObjects must come first; otherwise doughball() returns the Items constant
		// instead of the dough item, and the block would store that.
		VfpObj.Dough_Pantry_Block_obj = VfpBuilder.newStorageBlock(VfpOid.Dough_Pantry_Block,Minibread.doughball());
		// Dense dough is registered with a compost chance of 1.0, but the result is not kept in
		// any field.
		VfpBuilder.newCompostableItem(VfpOid.Dense_Dough, 1.0f);
		Bread.makeObjects();
		Muffin.makeObjects();
		VfpObj.Happy_Muffin_obj = new HappyMuffin();

		// Pies

		VfpObj.Uncooked_Apple_Pie_obj = VfpBuilder.newItem(VfpOid.Uncooked_Apple_Pie);
		// Raw pies are plain items, while the baked pie is built through DessertPie with its
		// LikeFood.
		VfpObj.Apple_Pie_obj = DessertPie.newItem(VfpOid.Apple_Pie, LikeFood.apple_pie);
		
		VfpObj.Uncooked_Pumpkin_Pie_obj = VfpBuilder.newItem(VfpOid.Uncooked_Enriched_Pumpkin_Pie);
		VfpObj.Pumpkin_Pie_obj = DessertPie.newItem(VfpOid.Enriched_Pumpkin_Pie,LikeFood.enriched_dessert_pie);
		
		VfpObj.Uncooked_Berry_Pie_obj = VfpBuilder.newItem(VfpOid.Uncooked_Mixed_Berry_Pie);
		VfpObj.Mixed_Berry_Pie_obj = DessertPie.newItem(VfpOid.Mixed_Berry_Pie, LikeFood.berry_pie);

		// Cakes

		VfpObj.Cake_Slice_obj = VfpBuilder.newSoakableFood(VfpOid.Cake_Slice, LikeFood.cake_slice).setInstaConsume();
		
		// Bonus
		
		VfpObj.Uncooked_Golden_Fruit_Pie_obj = VfpBuilder.newItem(VfpOid.Uncooked_Golden_Fruit_Pie);
		// Unlike the other pies, the golden fruit pie is not stored in a VfpObj field.
		DessertPie.newItem(VfpOid.Golden_Fruit_Pie, LikeFood.golden_apple_pie);
		
		// More bonus

		VfpObj.Oak_Acorn_obj = VfpBuilder.newFood(VfpOid.Oak_Acorn, LikeFood.raw_seed);
		VfpObj.Acorn_Nuts_obj = VfpBuilder.newFood(VfpOid.Acorn_Nuts, LikeFood.acorn_nuts);
		VfpObj.Honey_Acorn_Nuts_obj = VfpBuilder.newFood(VfpOid.Honey_Roasted_Acorn_Nuts, LikeFood.honey_acorn_nuts);
		VfpObj.Acornmeal_Portion_obj = VfpBuilder.newPortion(VfpOid.Portion_Acornmeal);
		
		// Cornmeal
		
		VfpObj.Cornmeal_Portion_obj = VfpBuilder.newOptionalItem(
			VfpOid.Portion_Cornmeal, VfpAware.IdDomain.TAGGROUP, "forge:crops/corn", "forge:foods/whole_corn"
		);
		
		// Spruce tips
		
		VfpObj.Spruce_Tips_obj = VfpBuilder.newFood(VfpOid.Spruce_Tips, LikeFood.raw_seed);
		// The bucket item is also its container, and its stack size comes from FULL_BUCKET_STACK.
		VfpObj.Bucket_Steeped_Spruce_Tips_obj = VfpBuilder.newItem(VfpOid.Bucket_Steeped_Spruce_Tips).setContainerItem(Items.f_42446_).setMaxStackSize(VfpCapacity.FULL_BUCKET_STACK.count());
		// The tea ingredient's id is DRINK_FLAVOR.idFirst() plus 2, and it wraps the steeped-tips
		// bucket. It is then registered as a tea drink with the given colour.
		Ingredient ingredient = new Ingredient("sprucetips_tea", FoodPowder.Usage.DRINK_FLAVOR.idFirst() + 2,
												new ItemStackDef(VfpObj.Bucket_Steeped_Spruce_Tips_obj));
		TeaDrink.register(ingredient, 0xDAE2CA);
		
		// Seed compacting

		VfpObj.Seed_Drying_Paper_obj = VfpBuilder.newMisc(VfpOid.Seed_Drying_Paper);
		VfpObj.Compacted_Seeds_obj = VfpBuilder.newCompostableItem(VfpOid.Compacted_Seeds, 0.7f);
		VfpObj.Seedmush_obj = VfpBuilder.newItem(VfpOid.Seedmush).setMaxStackSize(VfpCapacity.FULL_BUCKET_STACK.count());
		// The jar's container is Dark_Empty_Jar_obj, which this method never assigns, so another
		// helper must set it before this line.
		VfpObj.Seedoil_Jar_obj = VfpMultiUseJarIngredient.newPlainJar(VfpOid.Seedoil_Jar,6).setContainerItem(VfpObj.Dark_Empty_Jar_obj);
		VfpObj.Roasted_Sunflower_Seeds_obj = VfpBuilder.newFood(VfpOid.Roasted_Sunflower_Seeds, LikeFood.seed);
		VfpObj.Roasted_Melon_Seeds_obj = VfpBuilder.newFood(VfpOid.Roasted_Melon_Seeds, LikeFood.seed);
		VfpObj.Roasted_Pumpkin_Seeds_obj = VfpBuilder.newFood(VfpOid.Roasted_Pumpkin_Seeds, LikeFood.seed);
		VfpObj.Bird_Food_obj = VfpBuilder.newMisc(VfpOid.Bird_Food);
		
		// Produce of leaves and bamboo
		
		VfpObj.Raftugli_Fruit_obj = VfpBuilder.newFood(VfpOid.Raftugli_Fruit, LikeFood.raftugli_fruit);
		VfpObj.Raw_Bamboo_Shoots_obj = VfpBuilder.newMisc(VfpOid.Raw_Bamboo_Shoots);
	}
		
	@Override
	public void linkLikeFoods(IModRuntime runtime) {
		// The full and halved mini-bread foods both point at the plain cooked roll.
		LikeFood.mini_bread.food().item(Minibread.cookedPlain(1));
		LikeFood.mini_bread_halved.food().item(Minibread.cookedPlain(1));
		// Portion_Bread_obj and Flat_Bread_Pocket_obj are read here but are not created in
		// makeObjects above.
		LikeFood.sandwich.food().item(VfpObj.Portion_Bread_obj);
		LikeFood.french_bread.food().item(Bread.french(1));
		LikeFood.enriched_bread.food().item(Bread.enriched(1));
		LikeFood.sandwich_bread.food().item(Bread.potato(1));
		LikeFood.specialty_bread.food().item(Bread.pumpkin(1));
		LikeFood.bread_pocket.food().item(VfpObj.Flat_Bread_Pocket_obj);
		// The muffin food links to the baked pumpkin muffin, or to the empty stack if the muffins
		// were not built.
		LikeFood.muffin.food().item(Muffin.pumpkin(1));
		LikeFood.enriched_dessert_pie.food().item(VfpObj.Pumpkin_Pie_obj);
		LikeFood.cake_slice.food().item(VfpObj.Cake_Slice_obj);
	}

	@Override
	public void setRecipeRewards(IModRuntime runtime) {
		// The runtime's config is cast straight to VfpConfig.
		VfpConfig config = (VfpConfig)runtime.getConfig();
		if (config.includePotionBrewing()) {
			// The potion brewing option gates both the water conversion and the recipe that turn
			// cocoa seedmush into a strong stimulant.
			BrewEffect.addWaterConversionFor(VfpObj.Cocoa_Seedmush_obj, VfpPotions.STRONG_STIMULANT);
			BrewEffect.addRecipeFor(VfpObj.Cocoa_Seedmush_obj, VfpPotions.STRONG_STIMULANT);
		}
		// Each raw pie is rewarded with the crafting XP from its own profile.
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Uncooked_Apple_Pie_obj), VfpOid.Uncooked_Apple_Pie.craftingXp()); 
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Uncooked_Pumpkin_Pie_obj), VfpOid.Uncooked_Enriched_Pumpkin_Pie.craftingXp());
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Uncooked_Berry_Pie_obj), VfpOid.Uncooked_Mixed_Berry_Pie.craftingXp());
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Uncooked_Golden_Fruit_Pie_obj), VfpOid.Uncooked_Golden_Fruit_Pie.craftingXp());
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Happy_Muffin_obj), VfpOid.Happy_Muffin.craftingXp());
		// The three maker classes then add their own variant rewards.
		Minibread.setRecipeRewards();
		Bread.setRecipeRewards();
		Muffin.setRecipeRewards();
	}
}
