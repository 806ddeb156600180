/*
 * Defines a liquid food item whose empty container is a bottle or a jar, fixed by a flag at
 * construction; the two static factories choose the flag and each new instance registers itself.
 */
package org.oblevik.mcmods.vfp.misc;

import javax.annotation.Nonnull;

import net.minecraft.item.Item;

import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpLiquidFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpProfile;

/**
 * Liquid food in a liquid container (a jar or a bottle).
 */
public final class DrinkableLiquid
    extends VfpLiquidFood {

    private final boolean _bottleFlag;

    /*group: helpers*/

    protected @Override Item getNewEmptyContainer() {
        // Only true gives the bottle item; false falls through to the jar.
        return _bottleFlag? VfpObj.Our_Empty_Bottle_obj : VfpObj.Empty_Jar_obj;
    }

    DrinkableLiquid(@Nonnull final VfpProfile profile,
                    final LikeFood like,
                    final boolean bottle) {
        super(profile, like);

        // The flag is assigned before autoregister() so it already holds its final value during
        // registration.
        _bottleFlag = bottle;
        autoregister();
    }
    
    /*group: api*/
    
    public static final DrinkableLiquid newJar(VfpProfile oid, LikeFood like) {
        // Passes false, so getNewEmptyContainer yields the jar.
        return new DrinkableLiquid(oid,like,false);
        }

    public static final DrinkableLiquid newBottle(VfpProfile oid, LikeFood like) {
        return new DrinkableLiquid(oid,like,true);
    }
}
