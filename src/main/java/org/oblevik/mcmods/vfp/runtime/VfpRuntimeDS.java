package org.oblevik.mcmods.vfp.runtime;

/**
 * Dedicated server (DS) edition of the mod runtime.
 **/
public final class VfpRuntimeDS extends VfpRuntimeSkeleton {

    /**
     * Shown in the start-up and server log lines.
     */
    @Override
    public String getId() { return "DS"; }
}
