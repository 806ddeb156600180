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

    // -- Additives and water (agents/, water/, sugar/ and the milk portions)
    private static final long _LIQUID_FOOD = _EDIBLE|_LIQUID;
    public static final VfpOid Bit_Pipette = new VfpOid("bit_pipette", _NONE, OneXp.Never);
    public static final VfpOid Portion_Water = new VfpOid("portion_water", _LIQUID, OneXp.Never);
    public static final VfpOid Portion_Dirty_Water = new VfpOid("portion_dirty_water", _LIQUID, OneXp.Never);
    public static final VfpOid Portion_Sugar = new VfpOid("portion_sugar", _PANTRY, OneXp.Never);
    public static final VfpOid Portion_Honey = new VfpOid("portion_honey", _FOOD, OneXp.Never);
    public static final VfpOid Crystalized_Honey = new VfpOid("crystalized_honey", _PANTRY, OneXp.Never);
    public static final VfpOid Bowl_Honey = new VfpOid("bowl_honey", _FOOD, OneXp.Never);
    public static final VfpOid Drink_Syrup = new VfpOid("drink_syrup", _PANTRY, OneXp.Never);
    public static final VfpOid Dried_Seeds = new VfpOid("dried_seeds", _PANTRY, OneXp.Never);
    public static final VfpOid Starter_Yeast = new VfpOid("starter_yeast", _PANTRY, OneXp.Never);
    public static final VfpOid Leavening_Agent = new VfpOid("leavening_agent", _PANTRY, OneXp.Per08, VfpCapacity.ADDITIVE_BATCH);
    public static final VfpOid Leavening_Agent_Ball = new VfpOid("leavening_agent_ball", _PANTRY, OneXp.Never);
    public static final VfpOid Leavening_Agent_Pantry_Block = new VfpOid("leavening_agent_pantry_block", _BLOCK, OneXp.Never);
    public static final VfpOid Drying_Agent_Unprocessed = new VfpOid("drying_agent_unprocessed", _NONE, OneXp.Per08, VfpCapacity.ADDITIVE_BATCH);
    public static final VfpOid Drying_Agent_Unprocessed_Ball = new VfpOid("drying_agent_unprocessed_ball", _NONE, OneXp.Never);
    public static final VfpOid Drying_Agent = new VfpOid("drying_agent", _NONE, OneXp.Never);
    public static final VfpOid Drying_Agent_Ball = new VfpOid("drying_agent_ball", _NONE, OneXp.Never);
    public static final VfpOid Drying_Agent_Pantry_Block = new VfpOid("drying_agent_pantry_block", _BLOCK, OneXp.Never);
    public static final VfpOid Portion_Milk = new VfpOid("portion_milk", _LIQUID_FOOD, OneXp.Never);
    public static final VfpOid Portion_Milk_Vegan = new VfpOid("portion_milk_vegan", _LIQUID_FOOD, OneXp.Never);
    public static final VfpOid Heat_Portion = new VfpOid("heat_portion", _NONE, OneXp.Never);
    public static final VfpOid Lava_Sand = new VfpOid("lava_sand", _NONE, OneXp.Never);
    public static final VfpOid Pack_Lava_Sand = new VfpOid("pack_lava_sand", _NONE, OneXp.Never);
    public static final VfpOid Lava_Sand_Block = new VfpOid("lava_sand_block", _BLOCK, OneXp.Never);
    public static final VfpOid Seedmush_Cocoa = new VfpOid("seedmush_cocoa", _PANTRY, OneXp.Never);
    public static final VfpOid Raw_Caffeine = new VfpOid("raw_caffeine", _NONE, OneXp.Never);
    public static final VfpOid Fizzing_Agent = new VfpOid("fizzing_agent", _PANTRY, OneXp.Never);
    public static final VfpOid Fizzing_Agent_Pantry_Block = new VfpOid("fizzing_agent_pantry_block", _BLOCK, OneXp.Never);
    public static final VfpOid Whisk = new VfpOid("whisk", _NONE, OneXp.Never);
    public static final VfpOid Rolling_Pin = new VfpOid("rolling_pin", _NONE, OneXp.Never);
    public static final VfpOid Fermenting_Bucket = new VfpOid("fermenting_bucket", _NONE, OneXp.Never);
    public static final VfpOid FoodPowder = new VfpOid("foodpowder", _PANTRY, OneXp.Never);
    public static final VfpOid Natron_Crystals = new VfpOid("natron_crystals", _NONE, OneXp.Never);
    public static final VfpOid Natron_Ingot = new VfpOid("natron_ingot", _NONE, OneXp.Never);
    public static final VfpOid Natron_Ore = new VfpOid("natron_ore", _BLOCK, OneXp.Never);
    public static final VfpOid Trona_Crystals = new VfpOid("trona_crystals", _NONE, OneXp.Never);
    public static final VfpOid Trona_Ore = new VfpOid("trona_ore", _BLOCK, OneXp.Never);
    public static final VfpOid Baking_Soda = new VfpOid("baking_soda", _PANTRY, OneXp.Never);
    public static final VfpOid Baking_Soda_Pantry_Block = new VfpOid("baking_soda_pantry_block", _BLOCK, OneXp.Never);
    public static final VfpOid RockSalt_Crystals = new VfpOid("rocksalt_crystals", _NONE, OneXp.Never);
    public static final VfpOid RockSalt_Ore = new VfpOid("rocksalt_ore", _BLOCK, OneXp.Never);
    public static final VfpOid Nether_RockSalt_Ore = new VfpOid("nether_rocksalt_ore", _BLOCK, OneXp.Never);
    public static final VfpOid Calf_Stomach = new VfpOid("calf_stomach", _NONE, OneXp.Never);
    public static final VfpOid Jungle_Juice_Jar = new VfpOid("jungle_juice_jar", _PANTRY, OneXp.Never);
    public static final VfpOid Empty_Bottle = new VfpOid("empty_bottle", _NONE, OneXp.Never);
    public static final VfpOid Full_Bottle = new VfpOid("full_bottle", _NONE, OneXp.Never);
    public static final VfpOid Water_Bottle = new VfpOid("water_bottle", _LIQUID_FOOD, OneXp.Never);
    public static final VfpOid Water_Bottle_Fizzy = new VfpOid("water_bottle_fizzy", _LIQUID_FOOD, OneXp.Never);
    public static final VfpOid Bowl_Water = new VfpOid("bowl_water", _LIQUID, OneXp.Never);
    public static final VfpOid Small_Ice_Cubes = new VfpOid("small_ice_cubes", _LIQUID, OneXp.Never);
    public static final VfpOid Bucket_Potable_Water = new VfpOid("bucket_potable_water", _LIQUID_FOOD, OneXp.Never);
    public static final VfpOid MilkDrink = new VfpOid("milkdrink", _LIQUID_FOOD, OneXp.Per08, VfpCapacity.LIQUID_STACK);

    // -- Utensils (utensils/)
    public static final VfpOid Flint_Cutter = new VfpOid("flint_cutter", _NONE, OneXp.Per04);
    public static final VfpOid Flint_Butcher_Axe = new VfpOid("flint_butcher_axe", _NONE, OneXp.Never);
    public static final VfpOid Empty_Jar = new VfpOid("empty_jar", _NONE, OneXp.Never);
    public static final VfpOid Dark_Empty_Jar = new VfpOid("dark_empty_jar", _NONE, OneXp.Never);
    public static final VfpOid Small_Empty_Jar = new VfpOid("small_empty_jar", _NONE, OneXp.Never);
    public static final VfpOid Empty_Bucket_Jar = new VfpOid("empty_bucket_jar", _NONE, OneXp.Never);
    public static final VfpOid Full_Bucket_Jar = new VfpOid("full_bucket_jar", _NONE, OneXp.Never);
    public static final VfpOid Birch_Bark = new VfpOid("birch_bark", _NONE, OneXp.Never);
    public static final VfpOid Red_Flint = new VfpOid("red_flint", _NONE, OneXp.Never);
    public static final VfpOid Knapped_Red_Flint = new VfpOid("knapped_red_flint", _NONE, OneXp.Never);
}
