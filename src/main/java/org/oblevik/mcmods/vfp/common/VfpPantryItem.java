package org.oblevik.mcmods.vfp.common;

/**
 * Base of the mod's food items.
 */
public class VfpPantryItem {

    /**
     * Most food points a multi-use food may hold.
     */
    public static final int MAX_TOTAL_FOOD_VALUE_ALLOWED = 100;
}
