package org.oblevik.mcmods.vfp.agents;

import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPlainItem;

/**
 * A portion of heat, taken from fuel with a cutter and spent to warm food up again.
 */
final class HeatPortion extends VfpPlainItem {

    HeatPortion() {
        super(VfpOid.Heat_Portion, SharedGlue.CreativeTabs_materials);
        autoregister();
    }
}
