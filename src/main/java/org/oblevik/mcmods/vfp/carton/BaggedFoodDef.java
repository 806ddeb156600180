package org.oblevik.mcmods.vfp.carton;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.vfp.common.PackagedFood;

/**
 * Uniquely describes the group of food and food-like items that maps
 * 1:1 to a bag unit of storage. Two definitions are equal if they
 * share the same group name and id offset.
 *
 * @see PackagedFood
 */
public final class BaggedFoodDef {

	/**
	 * Prefab a uniquely-named bag instance definition.
	 *
	 * @param typeid the unique name for bag variants (must not be blank)
	 * @param id_offset the food metadata block offset to start assigning bag's consecutive ids
	 * @param exclusions optional list of packaged goods that do or should NOT have bags assigned
	 * @throws NullPointerException or IllegalArgumentException if the type id is blank
	 */
	public BaggedFoodDef(String typeid, int id_offset, PackagedFood... exclusions) {
		// A blank or null name fails here, before any field is set.
		Validate.notBlank(typeid, "A non-blank bag type name is required");
		_type_id = typeid;
		_id_offset = id_offset;
		// Null or empty exclusions leave the list null, so groupExclusions() returns null rather
		// than an empty list.
		if (exclusions != null && exclusions.length > 0)
			_exclusions = Arrays.asList(exclusions);
	}

	/**
	 * Prefab a type-based bag instance definition. The '_type_id' and
	 * '_id_offset' values are copied from the PackagedFood.Type.
	 * 
	 * @param type the standard Type value which holds the meta-values
	 * @param exclusions optional list of packaged goods that do or should NOT have bags assigned
	 * @throws NullPointerException if <code>type</code> value is null
	 */
	public BaggedFoodDef(PackagedFood.Type type, PackagedFood... exclusions) {
		// A null type throws at type.name(), before the main constructor runs.
		this(type.name(), type.shared_metaoffset(), exclusions);
	}

	/**
	 * Returns the unique name of the group.
	 */
	public String groupId() {
		return _type_id;
	}

	/**
	 * Returns the metadata base offset of the group.
	 */
	public int groupIdOffset() {
		return _id_offset;
	}

	/**
	 * PackagedFood instances of type {@link #groupId()} which should
	 * not be assigned bagged versions; null if there are none.
	 */
	public List<PackagedFood> groupExclusions() {
		return _exclusions;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (o instanceof BaggedFoodDef) {
			BaggedFoodDef other = (BaggedFoodDef)o;
			// Exclusions take no part in equality, so two definitions differing only in exclusions
			// are equal and register() keeps the first.
			return this.groupId().equals(other.groupId())
				 && this.groupIdOffset() == other.groupIdOffset();
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal definitions hash alike; for example, an
		// offset of 3 adds 96 to the name's hash, and int overflow just wraps.
		return 0x20*_id_offset + _type_id.hashCode();
	}

	public static final BaggedFoodDef forMeat(PackagedFood... exclude) {
		return new BaggedFoodDef(PackagedFood.Type.meat, exclude);
	}

	public static final BaggedFoodDef forCookedMeat(PackagedFood... exclude) {
		return new BaggedFoodDef(PackagedFood.Type.cooked_meat, exclude);
	}

	public static final BaggedFoodDef forVegetables(PackagedFood... exclude) {
		return new BaggedFoodDef(PackagedFood.Type.vegetable, exclude);
	}

	public static final BaggedFoodDef forBakery(PackagedFood... exclude) {
		return new BaggedFoodDef(PackagedFood.Type.bakery, exclude);
	}

	public static final BaggedFoodDef forFruit(PackagedFood... exclude) {
		return new BaggedFoodDef(PackagedFood.Type.fruit, exclude);
	}

	public static final BaggedFoodDef forMiscellaneous(PackagedFood... exclude) {
		return new BaggedFoodDef(PackagedFood.Type.general, exclude);
	}

	private final String _type_id;
	private final int _id_offset;
	private List<PackagedFood> _exclusions;
}
