/*
 * Builds the milk extras in stages: simple items and flavor registration first, then a final pass
 * that turns the flavor lists into drink and soup items. Later stages link LikeFoods, dispenser
 * behavior, loot and craft rewards. Each stage ends by forwarding to a CondensedMilkHelper so
 * condensed milk runs through the same stages. The MilkDrink, TeaDrink and CreamSoup registrations
 * in makeObjects must come before their makeObjects calls in the final pass, and the later stages
 * read items made in that pass.
 */
package org.oblevik.mcmods.vfp.milk;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.lib.loot.Loot;
import org.oblevik.mcmods.vfp.agents.FoodPowder;
import org.oblevik.mcmods.vfp.common.Ingredient;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;
import org.oblevik.mcmods.vfp.utensils.BowlDispenserBehaviors;

public final
class MilkExtrasBuildHelper
		extends VfpBuildHelperSupport
{

	@Override
	protected
	String categoryName() { return "MilkExtras"; }

	@Override
	public
	void makeObjects(IModRuntime runtime) {
		VfpObj.Cloth_Bag_obj = VfpBuilder.newMisc(VfpOid.Cloth_Bag);
		VfpObj.Honeycomb_Bowl_obj = VfpBuilder.newFood(VfpOid.Honeycomb_Bowl, LikeFood.sugarbomb);

		// Milk Drink Flavours
		MilkDrink.register(FoodPowder.Type.COCOA);
		// The order of these calls sets the list order and so each milk drink's variant index; the
		// returned booleans are ignored.
		MilkDrink.register(FoodPowder.Type.CREAM);
		MilkDrink.register(FoodPowder.Type.PUMPKIN);
		MilkDrink.register(FoodPowder.Type.CACTUS);
		MilkDrink.register(FoodPowder.Type.APPLE);
		MilkDrink.register(FoodPowder.Type.BERRY_MIX);
		MilkDrink.register(FoodPowder.Type.MUSCLE_MIX);
		MilkDrink.register(FoodPowder.Type.BLUEBERRY);
		MilkDrink.register(FoodPowder.Type.STRAWBERRY);
		MilkDrink.register(FoodPowder.Type.PEANUTS);
		MilkDrink.register(FoodPowder.Type.MOCHA_MIX);

		// nutritious cheeseballs
		VfpObj.CheeseBall_obj = VfpBuilder.newFood(VfpOid.Cheese_Ball, LikeFood.cheese_portion);
		VfpObj.Cheese_Pantry_Block_obj = VfpBuilder.newStorageBlock(VfpOid.Cheese_Pantry_Block, VfpObj.CheeseBall_obj);

		// Butter
		VfpObj.Butter_obj = VfpBuilder.newFood(VfpOid.Homemade_Butter, LikeFood.butter);
		VfpObj.Portion_Butter_obj = VfpBuilder.newTinyAdditive(VfpOid.Portion_Butter, SharedGlue.CreativeTabs_materials);
		VfpObj.Butter_Brick_obj = VfpBuilder.newStorageItem(VfpOid.Butter_Brick);

		// Tea drinks, plain and milky
		TeaDrink.register(FoodPowder.Type.BUSHTEA);
		// The milky tea ingredients take ids at offsets 0 and 1 from the start of the drink-flavor
		// id range, so the two must stay distinct.
		TeaDrink.register(new Ingredient("milky_"+FoodPowder.Type.BUSHTEA.name_lowercased(),
										  FoodPowder.Usage.DRINK_FLAVOR.idFirst()+ 0,
										  FoodPowder.getDef(FoodPowder.Type.BUSHTEA,1),
										  1<<1),
						  11060315);
		TeaDrink.register(FoodPowder.Type.DANDTEA);
		TeaDrink.register(new Ingredient("milky_"+FoodPowder.Type.DANDTEA.name_lowercased(),
										  FoodPowder.Usage.DRINK_FLAVOR.idFirst()+ 1,
										  FoodPowder.getDef(FoodPowder.Type.DANDTEA,1),
										  1<<1),
						  13943960);

		// Cream Soups.
		for (FoodPowder.Type powder : FoodPowder.Type.values()) {
			// Every powder type flagged as a soup flavor becomes a cream soup flavor.
			if (powder.isSoupFlavor()) CreamSoup.register(powder);
		}

		_condensedHelper.makeObjects(runtime);
	}

	@Override
	public
	void makeObjectsFinalPass(IModRuntime runtime) {
		VfpObj.Bowl_Milk_obj = BowlOfMilk.plain();
		VfpObj.Bowl_HoneyMilk_obj = BowlOfMilk.honeymilk();

		// Must follow the flavor registration in makeObjects, because it sizes the drink items
		// from the flavors registered so far.
		MilkDrink.makeObjects();
		TeaDrink.makeObjects();
		CreamSoup.makeObjects();

		_condensedHelper.makeObjectsFinalPass(runtime);
	}

	@Override
	public
	void linkObjects(IModRuntime runtime) {
		_condensedHelper.linkObjects(runtime);
	}

	@Override
	public
	void linkLikeFoods(IModRuntime runtime) {
		// sweet_milk links to the cream-flavored drink, which is registered under the name
		// "sweet"; other() returns the empty stack if it is missing.
		LikeFood.milk.food().item(MilkDrink.plain(1));
		LikeFood.cream.food().item(MilkDrink.heavy(1));
		LikeFood.sweet_milk.food().item(MilkDrink.other(FoodPowder.Type.CREAM, 1));
		LikeFood.cheese_portion.food().item(VfpObj.CheeseBall_obj);
		LikeFood.bush_tea.food().item(TeaDrink.bush(1));
		LikeFood.butter.food().item(VfpObj.Butter_obj);
		LikeFood.butter_dab.food().item(VfpObj.Portion_Butter_obj);

		_condensedHelper.linkLikeFoods(runtime);
	}

	@Override
	public
	void installDeferredTasks(IModRuntime runtime, ParallelDispatchEvent event) {
		// The bowl dispenser behavior is added only when the config allows dispensing wooden
		// bowls.
		if (VfpConfig.getInstance().canDispenseWoodenBowls()) BowlDispenserBehaviors.register(event, Items.f_42399_);

		_condensedHelper.installDeferredTasks(runtime,event);
	}

	@Override
	public
	void addLootEntries(IModRuntime runtime) {
		// Uses MilkDrink.muscle(), so it needs the final pass to have built the drink items and
		// the muscle mix flavor to be registered.
		Loot.addLootEntry("vanillafoodpantry", BuiltInLootTables.f_78742_, Loot.asMinecraftPool(1),
						  Loot.createEntryItem("vfp_muscle_milkdrink", MilkDrink.muscle(),
											   1,2, SharedGlue.JUNK_WEIGHT(), -1));

		_condensedHelper.addLootEntries(runtime);
	}

	@Override
	public
	void setRecipeRewards(IModRuntime runtime) {
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.CheeseBall_obj), LikeFood.cheese_portion.craftExperience());
		VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Butter_obj), LikeFood.butter.craftExperience());

		MilkDrink.setRecipeRewards();
		TeaDrink.setRecipeRewards();
		CreamSoup.setRecipeRewards();

		_condensedHelper.setRecipeRewards(runtime);
	}

	@Override
	public
	void finish(IModRuntime runtime) {
		_condensedHelper.finish(runtime);
	}

	/**
	 * Gets the same lifecycle calls, each at the end of the matching stage here.
	 */
	private CondensedMilkHelper _condensedHelper = new CondensedMilkHelper();

} // end class MilkExtrasBuildHelper
