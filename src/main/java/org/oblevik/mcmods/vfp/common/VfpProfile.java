package org.oblevik.mcmods.vfp.common;

/**
 * Definition of a VFP object: its id and the attributes that the builders and items read.
 */
public interface VfpProfile {

    /**
     * Registry path of the object, e.g. "whisk".
     */
    String fmlid();

    /**
     * Experience given for crafting the object, or none (0).
     */
    float craftingXp();
}
