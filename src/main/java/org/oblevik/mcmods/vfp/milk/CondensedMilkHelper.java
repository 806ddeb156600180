package org.oblevik.mcmods.vfp.milk;

import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

/**
 * Helper for condensed milk, the sweet, thick milk that desserts take, in portions; the milk
 * helper hands it each build phase last.
 */
final class CondensedMilkHelper extends VfpBuildHelperSupport {

    @Override
    protected String categoryName() { return "CondensedMilk"; }

    @Override
    public void makeObjects(IModRuntime runtime) {
        VfpObj.Condensed_Milk_obj = VfpBuilder.newTinyAdditive(VfpOid.Portion_Condensed_Milk, SharedGlue.CreativeTabs_materials);
    }
}
