/*
 * Plugs storage jars, pantry bags and cartons into the mod runtime through the build-helper
 * phases. makeObjects creates the two storage jars. makeObjectsFinalPass then builds all bags and,
 * from them, the bakery, meat, vegetable, fruit and jar cartons, storing them in CARTONS.
 * addDictionaryEntries registers bags and cartons in RID groups, and setRecipeRewards attaches
 * crafting XP to the jars. The carton builders look up bags in BagsOf.PAK_INSTANCES and jars in
 * VfpObj, so the phases must run in this order.
 */
package org.oblevik.mcmods.vfp.carton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.PackagedFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryCarton;
import org.oblevik.mcmods.vfp.common.VfpProfile;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * Integration point into mod runtime for the storage jars, pantry bags
 * and storage cartons.
 *
 * @see PackagedFood
 */
public final class CartonsBuildHelper extends VfpBuildHelperSupport {

	/** Collected runtime pantry cartons. */
	static VfpPantryCarton[] CARTONS;
	
	/** Overrides to new category. */
	@Override
	protected String categoryName() {
		return "Packaging";
	}
	@Override
	public void makeObjects(IModRuntime runtime) {
		// jar items first
		VfpObj.Ink_Jar_obj = VfpBuilder.newStorageJar(VfpOid.Ink_Jar);
		VfpObj.Luminesce_Jar_obj = VfpBuilder.newStorageJar(VfpOid.Luminesce_Jar);
	}
	@Override
	public void makeObjectsFinalPass(IModRuntime runtime) {
		// bags first; cartons are filled with them
		BagsOf.makeObjects();
		// The initial capacity of 101 only presizes the list; any extra cartons just grow it.
		ArrayList<VfpPantryCarton> cartons = new ArrayList<VfpPantryCarton>(101);
		makeBakeryCartons(cartons);
		makeMeatCartons(cartons);
		makeVegetableCartons(cartons);
		makeFruitCartons(cartons);
		makeJarStorageCartons(cartons);
		// CARTONS stays null until this line runs.
		CARTONS = cartons.toArray(new VfpPantryCarton[0]);
	}
	@Override
	public void addDictionaryEntries(IModRuntime runtime) {
		// bags first then cartons
		BagsOf.addDictionaryEntries();
		// makeObjectsFinalPass must run first, because iterating a null CARTONS throws
		// NullPointerException.
		final String carton_tag = ModInfo.rstring("pantry_cartons");
		for (VfpPantryCarton carton : CARTONS)
			RID.addToGroup(carton_tag, carton);
	}
	@Override
	public void setRecipeRewards(IModRuntime runtime) {
		ItemStack xpworthy = new ItemStack(VfpObj.Ink_Jar_obj);
		VfpRewards.addRewardingCraftItem(xpworthy, VfpOid.Ink_Jar.craftingXp());
		// The luminesce jar earns crafting XP only when the luminesce_drop ingredient is defined,
		// while the ink jar's reward is always added.
		if (SharedGlue.ingredientDefined("carrots:luminesce_drop")) {
			xpworthy = new ItemStack(VfpObj.Luminesce_Jar_obj);
			VfpRewards.addRewardingCraftItem(xpworthy, VfpOid.Luminesce_Jar.craftingXp());
		}
	}
	/**
	 * Shared builder for cartons filled with bags. Each food gets a carton whose id is the profile
	 * id, an underscore and the food's suffix; for example, profile id X with suffix Y gives X_Y.
	 * The carton's variant carries the food's capacity and max stack, and its contents item is
	 * that food's bag.
	 */
	private static void makeCartonsForBags(List<VfpPantryCarton> cartons, VfpProfile profile, List<PackagedFood> goods) {
		final String what = profile.fmlid();
		for (int i = 0; i < goods.size(); ++i) { 
			PackagedFood packed = goods.get(i);
			String fmlid = what + "_" + packed.fmlid_suffix();
			Item bag = BagsOf.PAK_INSTANCES.get(packed);
			// CAKE is the only food given a fallback item when it has no bag; any other food
			// without a bag goes on to the validState check below.
			if (bag == null && packed == PackagedFood.CAKE)
				bag = Items.field_222070_lD; //BagsOf doesn't generate a CAKE bag; thus we use vanilla cake item
			// Throws IllegalStateException, naming the carton id, when no bag or fallback item was
			// found.
			Validate.validState(bag != null, "Unable to find bag to fill carton of %s", fmlid);
			cartons.add(new VfpPantryCarton(profile,
			                                new VfpVariant(fmlid,(LikeFood)null, packed.capacity(), packed.maxstack(),null),
			                                Blocks.field_150360_v,
			                                bag));
		}
	}
	/**
	 * The true flag and the listed foods passed to PackagedFood.values decide which meat-type
	 * foods get cartons. Every selected food must already have a bag.
	 */
	private void makeMeatCartons(List<VfpPantryCarton> cartons) {
		final List<PackagedFood> meats = PackagedFood.values(PackagedFood.Type.meat.name(),true,
				Arrays.asList(new PackagedFood[]{PackagedFood.CODFISH,PackagedFood.SALMON,PackagedFood.PUFFERFISH,
				                                 PackagedFood.SQUID,PackagedFood.HORSE,PackagedFood.WOLF,PackagedFood.LLAMA,PackagedFood.PIGTAILS}));
		makeCartonsForBags(cartons, VfpOid.Meat_Carton, meats);
	}
	/**
	 * Unlike the meat, vegetable and fruit selections, this one passes false to
	 * PackagedFood.values.
	 */
	private void makeBakeryCartons(List<VfpPantryCarton> cartons) {
		final List<PackagedFood> goods = PackagedFood.values(PackagedFood.Type.bakery.name(),false,
				Arrays.asList(new PackagedFood[]{PackagedFood.BREAD,PackagedFood.CAKE,PackagedFood.COCOA_SEED,
				                                 PackagedFood.COOKIE,PackagedFood.ENRICHED_BREAD,PackagedFood.PUMPKIN_PIE,
				                                 PackagedFood.EGG_PIE}));
		makeCartonsForBags(cartons, VfpOid.Bakery_Carton, goods);
	}
	private void makeVegetableCartons(List<VfpPantryCarton> cartons) {
		final List<PackagedFood> crops = PackagedFood.values(PackagedFood.Type.vegetable.name(),true,
				Arrays.asList(new PackagedFood[]{PackagedFood.MUSHROOM,PackagedFood.RED_MUSHROOM,
				                                 PackagedFood.BEETROOT}));
		makeCartonsForBags(cartons, VfpOid.Vegetable_Carton, crops);
	}
	private void makeFruitCartons(List<VfpPantryCarton> cartons) {
		final List<PackagedFood> crops = PackagedFood.values(PackagedFood.Type.fruit.name(),true,
				Arrays.asList(new PackagedFood[]{PackagedFood.CHORUS_FRUIT}));
		makeCartonsForBags(cartons, VfpOid.Fruit_Carton, crops);
	}
	/**
	 * Builds a single carton filled with jars. The jar must already have been made in makeObjects
	 * and must pass SharedGlue.isDefined, or validState throws IllegalStateException.
	 */
	private static void makeCartonForJars(List<VfpPantryCarton> cartons, VfpProfile profile, PackagedFood packed, Item jar) {
		final String what = profile.fmlid();
		String fmlid = what + "_" + packed.fmlid_suffix();
		Validate.validState(SharedGlue.isDefined(jar), "Unable to find jar to fill carton of %s", fmlid);
		cartons.add(new VfpPantryCarton(profile,
		                                new VfpVariant(fmlid,(LikeFood)null, packed.capacity(), packed.maxstack(),null),
		                                Blocks.field_150360_v,
		                                jar));
	}
	/**
	 * Both jar cartons share the Jars_Carton profile, so their ids differ only by the food suffix.
	 */
	private void makeJarStorageCartons(List<VfpPantryCarton> cartons) {
		makeCartonForJars(cartons, VfpOid.Jars_Carton, PackagedFood.INK_SAC, VfpObj.Ink_Jar_obj);
		makeCartonForJars(cartons, VfpOid.Jars_Carton, PackagedFood.LUMINESCE_SAC, VfpObj.Luminesce_Jar_obj);
	}
}
