/*
 * Builds and wires the water items for the "Water++" category: makeObjects creates the empty
 * bottle, every Water flavor item, the generic bottle, the bowl of water, the ice cubes and the
 * potable-water bucket, and stores them in VfpObj. linkLikeFoods then links the plain, sweet and
 * birch stacks to their LikeFood entries. setRecipeRewards hands off to Water to set variant
 * visibility and brewing recipes. Both later steps read Water's INSTANCES, so makeObjects has to
 * run first.
 */
package org.oblevik.mcmods.vfp.water;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.utensils.Bottle;

/**
 * One-time set-up and initialization of our water bottles, bowls of water and ice cubes.
 */
public final class WaterBottlesBuildHelper extends VfpBuildHelperSupport {

    @Override
    protected String categoryName() {
        return "Water++";
    }
    
    @Override
    public void makeObjects(IModRuntime runtime) {
        // The empty bottle is stored before the Water items are built, so
        // VfpObj.Our_Empty_Bottle_obj is set by the time getNewEmptyContainer can run.
        VfpObj.Our_Empty_Bottle_obj = new EmptyBottle();
        Water.makeObjects();
        VfpObj.Bottle_obj = new Bottle();
        VfpObj.Bowl_Water_obj = new BowlOfWater();
        VfpObj.Small_Ice_Cubes_obj = new SmallIceCubes();
        VfpObj.Bucket_Potable_Water_obj = new BucketOfPotableWater();
    }

    @Override
    public void linkLikeFoods(IModRuntime runtime) {
        // these are items we may be substituted for.
        LikeFood.water.food().item(Water.plain(1));
        // Each call reads Water's INSTANCES, so it relies on makeObjects having run.
        LikeFood.flavored_water.food().item(Water.sweet(1));
        LikeFood.birch_sap.food().item(Water.birch(1));
    }

    @Override
    public void setRecipeRewards(IModRuntime runtime) {
        Water.setRecipeRewards(runtime);
    }
}
