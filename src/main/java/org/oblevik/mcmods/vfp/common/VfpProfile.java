package org.oblevik.mcmods.vfp.common;

import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Definition of a VFP object: its id and the attributes that the builders and items read.
 */
public interface VfpProfile {

    /**
     * Profile of a variant of this object: the variant's id, with its capacity and extra traits.
     */
    VfpProfile derivative(VfpVariant of);

    /**
     * Profile of a related object whose id is this one's plus "_"+suffix, as an item or a block.
     */
    VfpProfile derivative(String suffix, boolean item);

    long attrmask();

    /**
     * Registry path of the object, e.g. "whisk".
     */
    String fmlid();

    boolean isBlock();

    boolean isItem();

    boolean isPantryStoreable();

    boolean isEdible();

    boolean isHarmfulIfEatenDirectly();

    boolean isHarmfulIfEatenDirectlyAlways();

    boolean isInstantEnergyBoost();

    boolean causesThirst();

    boolean isDehydrating();

    boolean isCompressible();

    boolean isDynamic();

    boolean isDense();

    boolean isPackageable();

    boolean isPackaged();

    boolean isGradeable();

    boolean isLiquid();

    LiquidType thirstType();

    /**
     * Experience given for crafting the object, or none (0).
     */
    float craftingXp();

    VfpCapacity capacity();

    /**
     * Namespace of the object's ids.
     */
    default String modid() { return ModInfo.MOD_ID; }

    /**
     * True for the objects of this mod.
     */
    default boolean isVFP() { return ModInfo.MOD_ID.equals(modid()); }

    default String itemid_prefix() { return ModInfo.getInstance().itemid_prefix(); }

    /**
     * Full id, "namespace:path".
     */
    default String resourceid() { return modid()+":"+fmlid(); }
}
