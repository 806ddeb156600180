package org.oblevik.mcmods.vfp.carton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.PackagedFood;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryBag;
import org.oblevik.mcmods.vfp.common.VfpVariant;

/**
 * Top-level collector of food bag definitions and their initializer.
 * Each bag holds one kind of packaged food, linked through its
 * <code>VfpVariant</code>.
 *
 * @see org.oblevik.mcmods.vfp.common.VfpVariant
 */
public final class BagsOf {

	/**
	 * <i>MOD INTEGRATORS NOTE</i>: if you want to use bags of your
	 * own food items you must first use this method to pre-register
	 * your bag type(s).
	 * <p>
	 * Note that if the definition equals an existing entry it is
	 * ignored.
	 * <p>
	 * WARNING: Add your own bag definitions before the bag objects
	 * are made.
	 *
	 * @param def the mod integrator-made description
	 * @return true <i>iff</i> it was added (wasn't already defined)
	 *
	 * @see BaggedFoodDef#groupId()
	 */
	public static final boolean register(BaggedFoodDef def) {
		boolean registered = false;
		// contains() relies on BaggedFoodDef.equals (name and offset), so a repeat is dropped
		// along with its own exclusions.
		if (!BAG_TYPE_DEFINITIONS.contains(def))
			registered = BAG_TYPE_DEFINITIONS.add(def);
		return registered;
	}

	/**
	 * Creates the individual bag objects from the registered
	 * <code>BaggedFoodDef</code> data; does nothing if already made.
	 */
	static final void makeObjects() {
		// A non-null INSTANCES marks the bags as made; definitions registered after this point
		// never become bags.
		if (INSTANCES == null) {
			// 51 is only an initial size; the list grows as needed.
			ArrayList<VfpVariant> merged = new ArrayList<VfpVariant>(DEFAULT_BAG_COUNT);
			for (BaggedFoodDef def : BAG_TYPE_DEFINITIONS) {
				VfpVariant[] batch = PackagedFood.init(def.groupId(),VfpOid.Bag_of.fmlid(),false,def.groupIdOffset(),def.groupExclusions());
				// Every definition must yield at least one variant, otherwise startup stops with
				// IllegalStateException.
				Validate.validState(batch != null && batch.length > 0,"Unable to determine possible contents of '%s' type bags",def.groupId());
				TYPE_INSTANCES.put(def.groupId(),batch);
				for (VfpVariant v : batch) {
					PackagedFood pf = v.datadata(PackagedFood.class);
					// Each packaged food may sit in only one bag across all groups; a second
					// definition covering the same food fails here.
					Validate.validState(pf != null && !PAK_INSTANCES.containsKey(pf),"Variant's packagedFood link is missing or is a dup (%s)",v.fmlid());
					merged.add(v);
					// The null value reserves the key for the duplicate check above and is
					// replaced by the real bag below.
					PAK_INSTANCES.put(pf, null);
				}
			}
			// Bag order follows VfpVariant's natural ordering, not definition order.
			Collections.sort(merged);
			INSTANCES = new VfpPantryBag[merged.size()];
			for (int i=0; i<INSTANCES.length; ++i) {
				VfpVariant contents = merged.get(i);
				INSTANCES[i] = new VfpPantryBag(VfpOid.Bag_of,contents,null);
				// Once this loop finishes, every bagged food maps to its bag, which the carton
				// builders rely on.
				PAK_INSTANCES.put(contents.datadata(PackagedFood.class),INSTANCES[i]);
			}
		}
	}

	/**
	 * Adds the completed bag objects to the RID pantry bags group.
	 */
	static final void addDictionaryEntries() {
		if (INSTANCES != null) {
			final String bag_tag = ModInfo.rstring("pantry_bags");
			for (int i=0; i<INSTANCES.length; ++i)
				RID.addToGroup(bag_tag,INSTANCES[i]);
		}
	}

	/**
	 * Retrieve the possible bag contents <code>VfpVariant</code> prefabs
	 * generated from a particular bag definition.
	 *
	 * @param typename the name of the subgroup type to filter on
	 * @return the runtime initialized prefabs, or null if the subgroup is unknown
	 *
	 * @throws IllegalStateException if the bags have not been initialized
	 */
	static final VfpVariant[] variantsFor(String typename) {
		// TYPE_INSTANCES is filled only by makeObjects, so emptiness means not yet initialized;
		// the stored array itself is returned.
		Validate.validState(!TYPE_INSTANCES.isEmpty(),"BagsOf must be initialized before being used");
		return TYPE_INSTANCES.get(typename);
	}

	/**
	 * Retrieves a sample stack of the bag holding a specific food. If
	 * no bag holds the food it returns the empty ItemStack.
	 *
	 * @param pf the food to look for, where null returns the empty stack
	 * @return the bag stack for the food
	 */
	public static final ItemStack sample(@Nullable PackagedFood pf) {
		if (pf != null && INSTANCES != null) {
			for (int i=0; i<INSTANCES.length; ++i) {
				VfpPantryBag bag = INSTANCES[i];
				PackagedFood vpf = bag.getVariant().datadata(PackagedFood.class);
				// Matched by identity, which is the same lookup type() does through PAK_INSTANCES.
				if (pf == vpf)
					return new ItemStack(bag);
			}
		}
		return ItemStack.field_190927_a;
	}

	/**
	 * Retrieve map of bag instance to contents sample for each pantry
	 * bag item. Useful if you are wanting to support an auto-crafting API.
	 */
	public static final Map<ItemStack, ItemStack> autocraftables() {
		final HashMap<ItemStack,ItemStack> map = new HashMap<ItemStack,ItemStack>();
		if (INSTANCES != null) {
			for (int i=0; i<INSTANCES.length; ++i) {
				VfpVariant contents = INSTANCES[i].getVariant();
				ItemStack bag_of_stuff = new ItemStack(INSTANCES[i]);
				// Each bag maps to a sample of 8 of the food it holds.
				ItemStack stuff = contents.food().sample(8);
				map.put(bag_of_stuff,stuff);
			}
		}
		return map;
	}

	/**
	 * Returns the pantry bag that holds the given food; or the empty
	 * stack if not defined.
	 */
	public static final ItemStack type(PackagedFood pf) {
		// Before makeObjects the map is empty, so every food, or null, yields the empty stack.
		VfpPantryBag bag = PAK_INSTANCES.get(pf);
		return bag != null ? new ItemStack(bag) : ItemStack.field_190927_a;
	}

	static final List<BaggedFoodDef> BAG_TYPE_DEFINITIONS = new ArrayList<BaggedFoodDef>();
	static {
		// prefills...
		BAG_TYPE_DEFINITIONS.add(BaggedFoodDef.forVegetables(PackagedFood.MUSHROOM,PackagedFood.RED_MUSHROOM));
		// The defaults are added at class load, so integrator definitions with the same name and
		// offset are ignored by register().
		BAG_TYPE_DEFINITIONS.add(BaggedFoodDef.forBakery(PackagedFood.CAKE));
		BAG_TYPE_DEFINITIONS.add(BaggedFoodDef.forMeat(PackagedFood.HORSE,PackagedFood.WOLF));
		BAG_TYPE_DEFINITIONS.add(BaggedFoodDef.forCookedMeat(PackagedFood.COOKED_HORSE,PackagedFood.COOKED_WOLF,PackagedFood.COOKED_EGG));
		BAG_TYPE_DEFINITIONS.add(BaggedFoodDef.forFruit());
		BAG_TYPE_DEFINITIONS.add(BaggedFoodDef.forMiscellaneous());
	}
	private final static int DEFAULT_BAG_COUNT = 51;

	/**
	 * Stays null until makeObjects runs; sample() and autocraftables() then return empty results.
	 */
	private static VfpPantryBag[] INSTANCES = null;
	private static final Map<String,VfpVariant[]> TYPE_INSTANCES = new HashMap<String,VfpVariant[]>();
	/**
	 * Package-visible so the carton builders can look up the bag for each food.
	 */
	final static Map<PackagedFood,VfpPantryBag> PAK_INSTANCES = new HashMap<PackagedFood,VfpPantryBag>();
}
