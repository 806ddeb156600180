/*
 * Builds one pantry carton for each selected bakery food and appends it to the caller's list. Each
 * carton wraps the bag that BagsOf has already made for that food. The foods come from
 * PackagedFood.values for the bakery type. Each carton id is the Bakery_Carton id, an underscore
 * and the food's suffix.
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
 * Creates the runtime cartons of bagged bakery goods.
 *
 * @see PackagedFood
 */
public final class BakeryCarton {

	static final void makeObjects(List<VfpPantryCarton> cartons) {
		{
			String what = VfpOid.Bakery_Carton.fmlid();
			List<PackagedFood> goods = PackagedFood.values(PackagedFood.Type.bakery.name(),false,
							Arrays.asList(new PackagedFood[]{PackagedFood.BREAD,PackagedFood.CAKE,PackagedFood.COCOA_SEED,
							                                 PackagedFood.COOKIE,PackagedFood.ENRICHED_BREAD,PackagedFood.PUMPKIN_PIE,
							                                 PackagedFood.EGG_PIE}));
			for (int i=0; i<goods.size(); ++i) { 
				PackagedFood bakeryitem = goods.get(i);
				String fmlid = what + "_" + bakeryitem.fmlid_suffix();
				// This map is filled by BagsOf.makeObjects, which must run first. A null result
				// means no bag exists for this food, and validState then throws
				// IllegalStateException, which stops the build.
				VfpPantryBag bag = BagsOf.PAK_INSTANCES.get(bakeryitem);
				Validate.validState(bag!=null,"Unable to find bag to fill carton of %s",fmlid);
				cartons.add(new VfpPantryCarton(VfpOid.Bakery_Carton,
				                                new VfpVariant(fmlid,(LikeFood)null,bakeryitem.capacity(),bakeryitem.maxstack(),null),
				                                Blocks.field_150360_v,
				                                bag));
			}
		}
	}
}
