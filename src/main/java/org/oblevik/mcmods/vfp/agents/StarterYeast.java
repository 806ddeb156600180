package org.oblevik.mcmods.vfp.agents;

import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPlainItem;

/**
 * A culture of wild yeast, from which leavening agent is made.
 */
final class StarterYeast extends VfpPlainItem {

    StarterYeast() {
        super(VfpOid.Starter_Yeast, SharedGlue.CreativeTabs_materials);
        autoregister();
    }
}
