package org.oblevik.mcmods.vfp.common;

/**
 * The ids and traits of the mod's objects, one constant each. Crafting experience comes from
 * {@linkplain OneXp}.
 */
public final class VfpOid extends VfpProfileSupport {

    private VfpOid(String id, long traits, OneXp xp, VfpCapacity capacity) {
        super(id, traits);
        setCraftingXp(xp.value());
        setCapacity(capacity);
        saveXp(this);
    }

    private VfpOid(String id, long traits, OneXp xp) {
        this(id, traits, xp, VfpCapacity.NONE);
    }

    private static final long _FOOD = _EDIBLE|_PANTRY;
    private static final long _SOUPY = _FOOD|_LIQUID|_COMPRESS;

    // -- Meals
    public static final VfpOid Heavy_Stew = new VfpOid("heavy_stew", _SOUPY|_GRADEABLE, OneXp.Per04, VfpCapacity.LIQUID_STACK);
    public static final VfpOid Light_Soup = new VfpOid("light_soup", _SOUPY, OneXp.Per08, VfpCapacity.LIQUID_STACK);
    public static final VfpOid Fish_Chowder = new VfpOid("fish_chowder", _SOUPY, OneXp.Per05, VfpCapacity.LIQUID_STACK);
    public static final VfpOid Potato_Chowder = new VfpOid("potato_chowder", _SOUPY, OneXp.Per06, VfpCapacity.LIQUID_STACK);
    public static final VfpOid Fries = new VfpOid("fries", _FOOD, OneXp.Per10, VfpCapacity.MEDIUM_STACK);
    public static final VfpOid Mashed_Tatoes = new VfpOid("mashed_tatoes", _FOOD, OneXp.Per08, VfpCapacity.MEDIUM_STACK);
    public static final VfpOid Tatoes = new VfpOid("stuffed_tatoes", _FOOD|_COMPRESS, OneXp.Per05, VfpCapacity.MEDIUM_STACK);
}
