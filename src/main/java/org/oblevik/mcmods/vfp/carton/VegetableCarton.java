/*
 * Builds pantry cartons that hold vegetable bags. Both overloads walk a food list and fetch each
 * food's bag from BagsOf.PAK_INSTANCES. Each carton id is the profile id, an underscore and the
 * food suffix, and each carton is appended to the caller's list. The first overload takes the
 * profile and foods from the caller, while the second fixes them to Vegetable_Carton and the
 * vegetable selection.
 */
package org.oblevik.mcmods.vfp.carton;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Blocks;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.PackagedFood;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryBag;
import org.oblevik.mcmods.vfp.common.VfpPantryCarton;
import org.oblevik.mcmods.vfp.common.VfpProfile;
import org.oblevik.mcmods.vfp.common.VfpVariant;

/**
 * Creates the runtime vegetable cartons.
 *
 * @see PackagedFood
 */
public final class VegetableCarton {

	/**
	 * Any profile works here because the caller supplies the foods. Each food must already have a
	 * bag, or validState throws IllegalStateException naming the carton id.
	 */
	static final void makeObjects(List<VfpPantryCarton> cartons, VfpProfile profile, List<PackagedFood> goods) {
		String what = profile.fmlid();
		for (int i=0; i<goods.size(); ++i) { 
			PackagedFood packed = goods.get(i);
			String fmlid = what + "_" + packed.fmlid_suffix();
			VfpPantryBag bag = BagsOf.PAK_INSTANCES.get(packed);
			Validate.validState(bag!=null,"Unable to find bag to fill carton of %s",fmlid);
			cartons.add(new VfpPantryCarton(profile,
			                                new VfpVariant(fmlid,(LikeFood)null,packed.capacity(),packed.maxstack(),null),
			                                Blocks.field_150360_v,
			                                bag));
		}
	}

	static final void makeObjects(List<VfpPantryCarton> cartons) {
		final String what = VfpOid.Vegetable_Carton.fmlid();
		// The true flag and the foods MUSHROOM, RED_MUSHROOM and BEETROOT passed to
		// PackagedFood.values decide which vegetables get cartons.
		final List<PackagedFood> goods = PackagedFood.values(PackagedFood.Type.vegetable.name(),true,
				Arrays.asList(new PackagedFood[]{PackagedFood.MUSHROOM,PackagedFood.RED_MUSHROOM,
				                                 PackagedFood.BEETROOT}));
		for (int i=0; i<goods.size(); ++i) { 
			PackagedFood crop = goods.get(i);
			String fmlid = what + "_" + crop.fmlid_suffix();
			VfpPantryBag bag = BagsOf.PAK_INSTANCES.get(crop);
			Validate.validState(bag!=null,"Unable to find bag to fill carton of %s",fmlid);
			cartons.add(new VfpPantryCarton(VfpOid.Vegetable_Carton,
			                                new VfpVariant(fmlid,(LikeFood)null,crop.capacity(),crop.maxstack(),null),
			                                Blocks.field_150360_v,
			                                bag));
		}
	}
}
