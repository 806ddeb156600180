/*
 * Builds one pantry carton for each selected meat-type food and appends it to the caller's list.
 * Each carton holds that food's bag from BagsOf.PAK_INSTANCES. Carton ids are the Meat_Carton id,
 * an underscore and the food suffix.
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
import org.oblevik.mcmods.vfp.common.VfpVariant;

/**
 * Creates the runtime cartons of bagged meats.
 *
 * @see PackagedFood
 */
public final class MeatsCarton {

	static final void makeObjects(List<VfpPantryCarton> cartons) {
		final String what = VfpOid.Meat_Carton.fmlid();
		// The true flag and the listed fish, squid and other meats passed to PackagedFood.values
		// decide which foods are selected. Each selected food needs a bag.
		final List<PackagedFood> goods = PackagedFood.values(PackagedFood.Type.meat.name(),true,
				Arrays.asList(new PackagedFood[]{PackagedFood.CODFISH,PackagedFood.SALMON,PackagedFood.PUFFERFISH,
				                                 PackagedFood.SQUID,PackagedFood.HORSE,PackagedFood.WOLF,PackagedFood.LLAMA,PackagedFood.PIGTAILS}));
		for (int i=0; i<goods.size(); ++i) { 
			PackagedFood meat = goods.get(i);
			String fmlid = what + "_" + meat.fmlid_suffix();
			// The result is null unless BagsOf.makeObjects has already run and made a bag for this
			// meat; in that case validState throws IllegalStateException.
			VfpPantryBag bag = BagsOf.PAK_INSTANCES.get(meat);
			Validate.validState(bag!=null,"Unable to find bag to fill carton of %s",fmlid);
			cartons.add(new VfpPantryCarton(VfpOid.Meat_Carton,
			                                new VfpVariant(fmlid,(LikeFood)null,meat.capacity(),meat.maxstack(),null),
			                                Blocks.field_150360_v,
			                                bag));
		}
	}
}
