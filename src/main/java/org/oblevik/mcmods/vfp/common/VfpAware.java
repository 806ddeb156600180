/*
 * Oidable types that can return their linked VfpProfile through vfplink.
 */
package org.oblevik.mcmods.vfp.common;

import org.oblevik.mcmods.lib.api.Oidable;

public interface VfpAware extends Oidable {

    enum IdDomain {
        MODID, CONFIG, TAGGROUP, REGISTRY;
    }

    VfpProfile vfplink();
}
