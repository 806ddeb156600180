package org.oblevik.mcmods.vfp.agents;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

/**
 * Helper for rennet, the agent that curdles milk into cheese: the calf stomach it comes from, a mob
 * drop.
 */
final class RennetBuildHelper extends VfpBuildHelperSupport {

    @Override
    protected String categoryName() { return "Rennet"; }

    @Override
    public void makeObjects(IModRuntime runtime) {
        VfpObj.Calf_Stomach_obj = VfpBuilder.newMisc("mobdrops", VfpOid.Calf_Stomach);
    }
}
