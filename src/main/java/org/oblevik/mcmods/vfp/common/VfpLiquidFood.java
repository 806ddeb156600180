package org.oblevik.mcmods.vfp.common;

/**
 * Base of the mod's drinkable foods.
 */
public class VfpLiquidFood {

    /**
     * Stack size of drinks unless the config says otherwise.
     */
    public static final VfpCapacity DEFAULT_STACK_SIZE = VfpCapacity.LIQUID_STACK;
}
