/*
 * Declares one constant per object of the mod, each carrying an id string, a trait bit mask, a
 * crafting-experience chance and a stack capacity. Each shorter constructor chains to the
 * four-argument one, filling in OneXp.Never and VfpCapacity.NONE, and that constructor hands each
 * finished constant to saveXp. The trait masks combine the superclass's flag constants, and the
 * constants are created in declaration order as the class initializes. Build helpers pass these
 * constants to the item and block makers, as SaltBuildHelper and RennetBuildHelper do when they
 * fill VfpObj fields.
 */
package org.oblevik.mcmods.vfp.common;

/**
 * The ids and traits of the mod's objects, one constant each. Crafting experience comes from
 * {@linkplain OneXp}.
 */
public final class VfpOid extends VfpProfileSupport {

    /**
     * Sets the id and traits through super, then the crafting xp as the OneXp chance (Per04 gives
     * 0.25f, Per08 0.125f), then the capacity. saveXp is called last, so anything it reads from
     * this constant already holds both values. The class is final, so no subclass state is left
     * unset when this escapes to saveXp.
     */
    private VfpOid(String id, long traits, OneXp xp, VfpCapacity capacity) {
        super(id, traits);
        setCraftingXp(xp.value());
        setCapacity(capacity);
        saveXp(this);
    }

    /**
     * Gives capacity VfpCapacity.NONE. A VfpLiquidMultiItem whose variant sets no capacity and
     * whose profile gives NONE falls back to LIQUID_STACK, so NONE does not mean a stack size of
     * zero there.
     */
    private VfpOid(String id, long traits, OneXp xp) {
        this(id, traits, xp, VfpCapacity.NONE);
    }

    /**
     * Gives OneXp.Never, whose value is 0f, and capacity NONE. Bat_Raw below, for one, ends up
     * with traits _RAW_MEAT, crafting xp 0 and capacity NONE.
     */
    private VfpOid(String id, long traits) {
        this(id, traits, OneXp.Never);
    }

    /**
     * The masks are plain ORs of the superclass flags, so a test for _EDIBLE alone still matches
     * every _FOOD or _MEAT constant. They sit above the constants that use them because a static
     * final read before its initializer has run is 0 unless it is a compile-time constant.
     */
    private static final long _FOOD = _EDIBLE|_PANTRY;
    /**
     * Adds liquid and compress to food, giving _EDIBLE|_PANTRY|_LIQUID|_COMPRESS. Heavy_Stew adds
     * _GRADEABLE on top, the only constant in this class to carry that flag.
     */
    private static final long _SOUPY = _FOOD|_LIQUID|_COMPRESS;
    /**
     * Adds _PACKABLE to food. Only constants built from _MEAT or _RAW_MEAT carry _PACKABLE in this
     * class.
     */
    private static final long _MEAT = _FOOD|_PACKABLE;
    /**
     * Only Bat_Raw and Phantom_Meat_Raw use this mask. The other raw meats, such as Bear_Raw and
     * Wolf_Raw, take plain _MEAT and so lack _HARMFUL_LITE.
     */
    private static final long _RAW_MEAT = _MEAT|_HARMFUL_LITE;

    // -- Meals
    public static final VfpOid Heavy_Stew = new VfpOid("heavy_stew", _SOUPY|_GRADEABLE, OneXp.Per04, VfpCapacity.LIQUID_STACK);
    /**
     * The soups and stews pass LIQUID_STACK, which needs the four-argument form. Their xp chances
     * differ: Heavy_Stew gets Per04 (0.25), this one Per08 (0.125), and the chowders Per05 (0.2)
     * and Per06 (about 0.167).
     */
    public static final VfpOid Light_Soup = new VfpOid("light_soup", _SOUPY, OneXp.Per08, VfpCapacity.LIQUID_STACK);
    public static final VfpOid Fish_Chowder = new VfpOid("fish_chowder", _SOUPY, OneXp.Per05, VfpCapacity.LIQUID_STACK);
    public static final VfpOid Potato_Chowder = new VfpOid("potato_chowder", _SOUPY, OneXp.Per06, VfpCapacity.LIQUID_STACK);
    /**
     * MEDIUM_STACK capacity with Per10, a crafting xp of 0.1f, or about one point per ten crafts.
     */
    public static final VfpOid Fries = new VfpOid("fries", _FOOD, OneXp.Per10, VfpCapacity.MEDIUM_STACK);
    public static final VfpOid Mashed_Tatoes = new VfpOid("mashed_tatoes", _FOOD, OneXp.Per08, VfpCapacity.MEDIUM_STACK);
    /**
     * The constant name and the id differ: Tatoes is registered as "stuffed_tatoes", and it is the
     * id string, not the field name, that super receives.
     */
    public static final VfpOid Tatoes = new VfpOid("stuffed_tatoes", _FOOD|_COMPRESS, OneXp.Per05, VfpCapacity.MEDIUM_STACK);

    // -- Additives and water (agents/, water/, sugar/ and the milk portions)
    private static final long _LIQUID_FOOD = _EDIBLE|_LIQUID;
    /**
     * Passing OneXp.Never explicitly, as this block does, gives the same result as the
     * two-argument form the meats use below.
     */
    public static final VfpOid Bit_Pipette = new VfpOid("bit_pipette", _NONE, OneXp.Never);
    /**
     * Carries _LIQUID alone, without _EDIBLE, unlike the _LIQUID_FOOD constants such as
     * Portion_Milk and Water_Bottle.
     */
    public static final VfpOid Portion_Water = new VfpOid("portion_water", _LIQUID, OneXp.Never);
    public static final VfpOid Portion_Dirty_Water = new VfpOid("portion_dirty_water", _LIQUID, OneXp.Never);
    public static final VfpOid Portion_Sugar = new VfpOid("portion_sugar", _PANTRY, OneXp.Never);
    public static final VfpOid Portion_Honey = new VfpOid("portion_honey", _FOOD, OneXp.Never);
    public static final VfpOid Crystalized_Honey = new VfpOid("crystalized_honey", _PANTRY, OneXp.Never);
    public static final VfpOid Bowl_Honey = new VfpOid("bowl_honey", _FOOD, OneXp.Never);
    public static final VfpOid Drink_Syrup = new VfpOid("drink_syrup", _PANTRY, OneXp.Never);
    public static final VfpOid Dried_Seeds = new VfpOid("dried_seeds", _PANTRY, OneXp.Never);
    public static final VfpOid Starter_Yeast = new VfpOid("starter_yeast", _PANTRY, OneXp.Never);
    /**
     * One of just two constants with ADDITIVE_BATCH capacity, the other being
     * Drying_Agent_Unprocessed; both also take Per08, 0.125f.
     */
    public static final VfpOid Leavening_Agent = new VfpOid("leavening_agent", _PANTRY, OneXp.Per08, VfpCapacity.ADDITIVE_BATCH);
    public static final VfpOid Leavening_Agent_Ball = new VfpOid("leavening_agent_ball", _PANTRY, OneXp.Never);
    public static final VfpOid Leavening_Agent_Pantry_Block = new VfpOid("leavening_agent_pantry_block", _BLOCK, OneXp.Never);
    public static final VfpOid Drying_Agent_Unprocessed = new VfpOid("drying_agent_unprocessed", _NONE, OneXp.Per08, VfpCapacity.ADDITIVE_BATCH);
    public static final VfpOid Drying_Agent_Unprocessed_Ball = new VfpOid("drying_agent_unprocessed_ball", _NONE, OneXp.Never);
    public static final VfpOid Drying_Agent = new VfpOid("drying_agent", _NONE, OneXp.Never);
    public static final VfpOid Drying_Agent_Ball = new VfpOid("drying_agent_ball", _NONE, OneXp.Never);
    public static final VfpOid Drying_Agent_Pantry_Block = new VfpOid("drying_agent_pantry_block", _BLOCK, OneXp.Never);
    /**
     * _LIQUID_FOOD is _EDIBLE|_LIQUID without _PANTRY, so a milk portion lacks the pantry bit that
     * _FOOD items have.
     */
    public static final VfpOid Portion_Milk = new VfpOid("portion_milk", _LIQUID_FOOD, OneXp.Never);
    public static final VfpOid Portion_Milk_Vegan = new VfpOid("portion_milk_vegan", _LIQUID_FOOD, OneXp.Never);
    /**
     * Used by HeatPortion, a plain item placed in the materials creative tab that registers itself
     * as it is constructed.
     */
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
    /**
     * SaltBuildHelper turns this into an item with VfpBuilder.newItem and stores it in
     * VfpObj.RockSalt_Crystals_obj before it makes either ore.
     */
    public static final VfpOid RockSalt_Crystals = new VfpOid("rocksalt_crystals", _NONE, OneXp.Never);
    /**
     * Given to a VfpOreBlock with 1 as its last argument, while Nether_RockSalt_Ore below is given
     * 2. Both blocks are registered and kept in Block fields of VfpObj.
     */
    public static final VfpOid RockSalt_Ore = new VfpOid("rocksalt_ore", _BLOCK, OneXp.Never);
    public static final VfpOid Nether_RockSalt_Ore = new VfpOid("nether_rocksalt_ore", _BLOCK, OneXp.Never);
    /**
     * RennetBuildHelper makes the item with VfpBuilder.newMisc under "mobdrops" and stores it in
     * VfpObj.Calf_Stomach_obj.
     */
    public static final VfpOid Calf_Stomach = new VfpOid("calf_stomach", _NONE, OneXp.Never);
    /**
     * JuJuExtensions makes a plain multi-use jar from this and keeps the item in its own private
     * field rather than in VfpObj. Its jujujuice() wraps that item in a new stack on each call.
     */
    public static final VfpOid Jungle_Juice_Jar = new VfpOid("jungle_juice_jar", _PANTRY, OneXp.Never);
    public static final VfpOid Empty_Bottle = new VfpOid("empty_bottle", _NONE, OneXp.Never);
    public static final VfpOid Full_Bottle = new VfpOid("full_bottle", _NONE, OneXp.Never);
    public static final VfpOid Water_Bottle = new VfpOid("water_bottle", _LIQUID_FOOD, OneXp.Never);
    public static final VfpOid Water_Bottle_Fizzy = new VfpOid("water_bottle_fizzy", _LIQUID_FOOD, OneXp.Never);
    public static final VfpOid Bowl_Water = new VfpOid("bowl_water", _LIQUID, OneXp.Never);
    public static final VfpOid Small_Ice_Cubes = new VfpOid("small_ice_cubes", _LIQUID, OneXp.Never);
    public static final VfpOid Bucket_Potable_Water = new VfpOid("bucket_potable_water", _LIQUID_FOOD, OneXp.Never);
    /**
     * A drink with LIQUID_STACK capacity and Per08, 0.125f crafting xp; _LIQUID_FOOD makes it
     * edible as well as liquid.
     */
    public static final VfpOid MilkDrink = new VfpOid("milkdrink", _LIQUID_FOOD, OneXp.Per08, VfpCapacity.LIQUID_STACK);
    // -- Meats and mob drops (meats/)
    public static final VfpOid Bat_Raw = new VfpOid("bat_raw", _RAW_MEAT);
    /**
     * Cooked forms use _MEAT, so bat_raw carries _HARMFUL_LITE and bat_cooked does not.
     */
    public static final VfpOid Bat_Cooked = new VfpOid("bat_cooked", _MEAT);
    public static final VfpOid Bat_Poop = new VfpOid("bat_poop", _NONE);
    public static final VfpOid Bat_Sonar_Sac = new VfpOid("bat_sonar_sac", _NONE);
    public static final VfpOid Bat_Burger = new VfpOid("bat_burger", _FOOD, OneXp.Per04);
    /**
     * Per03 is 1f/3, about 0.333f, against 0.25f for Bat_Burger above.
     */
    public static final VfpOid Bat_CheeseBurger = new VfpOid("bat_cheeseburger", _FOOD, OneXp.Per03);
    public static final VfpOid Bear_Raw = new VfpOid("bear_raw", _MEAT);
    /**
     * Prepped and salted meats, namely this, Ravager_Meat_Prepped, Salt_Pork, Hocks_Raw_Salted and
     * Pigtail_Salted, take Per10 (0.1f), while their raw and cooked forms give no xp.
     */
    public static final VfpOid Bear_Raw_Prepped = new VfpOid("bear_raw_prepped", _MEAT, OneXp.Per10);
    public static final VfpOid Bear_Cooked = new VfpOid("bear_cooked", _MEAT);
    public static final VfpOid Bear_Raw_Charred = new VfpOid("bear_raw_charred", _MEAT);
    public static final VfpOid Polar_Raw_Crystal = new VfpOid("polar_raw_crystal", _NONE);
    public static final VfpOid Polar_Crystal = new VfpOid("polar_crystal", _NONE, OneXp.Per04);
    public static final VfpOid Goat_Raw = new VfpOid("goat_raw", _MEAT);
    public static final VfpOid Goat_Cooked = new VfpOid("goat_cooked", _MEAT);
    public static final VfpOid Horse_Raw = new VfpOid("horse_raw", _MEAT);
    public static final VfpOid Horse_Cooked = new VfpOid("horse_cooked", _MEAT);
    public static final VfpOid Horse_Hoof = new VfpOid("horse_hoof", _NONE);
    public static final VfpOid Horse_Tear = new VfpOid("horse_tear", _NONE);
    public static final VfpOid Horse_Sweat = new VfpOid("horse_sweat", _NONE);
    public static final VfpOid Llama_Raw = new VfpOid("llama_raw", _MEAT);
    public static final VfpOid Llama_Cooked = new VfpOid("llama_cooked", _MEAT);
    /**
     * Each of the four fleece colours has its own _BLOCK constant and id.
     */
    public static final VfpOid Llama_Fleece_Creamy = new VfpOid("llama_fleece_creamy", _BLOCK);
    public static final VfpOid Llama_Fleece_White = new VfpOid("llama_fleece_white", _BLOCK);
    public static final VfpOid Llama_Fleece_Brown = new VfpOid("llama_fleece_brown", _BLOCK);
    public static final VfpOid Llama_Fleece_Gray = new VfpOid("llama_fleece_gray", _BLOCK);
    public static final VfpOid Guardian_Meat_Raw = new VfpOid("guardian_meat_raw", _MEAT);
    public static final VfpOid Guardian_Meat = new VfpOid("guardian_meat", _MEAT);
    public static final VfpOid Guardian_Fins = new VfpOid("guardian_fins", _NONE);
    public static final VfpOid Guardian_Air_Sac = new VfpOid("guardian_air_sac", _NONE);
    public static final VfpOid Phantom_Meat_Raw = new VfpOid("phantom_meat_raw", _RAW_MEAT);
    public static final VfpOid Phantom_Meat = new VfpOid("phantom_meat", _MEAT);
    public static final VfpOid Ravager_Meat_Raw = new VfpOid("ravager_meat_raw", _MEAT);
    public static final VfpOid Ravager_Meat_Prepped = new VfpOid("ravager_meat_prepped", _MEAT, OneXp.Per10);
    public static final VfpOid Ravager_Meat = new VfpOid("ravager_meat", _MEAT);
    public static final VfpOid Ravager_Meat_Charred = new VfpOid("ravager_meat_charred", _MEAT);
    public static final VfpOid Ravager_Hide = new VfpOid("ravager_hide", _NONE);
    public static final VfpOid Ravager_Left_Horn = new VfpOid("ravager_left_horn", _NONE);
    public static final VfpOid Ravager_Right_Horn = new VfpOid("ravager_right_horn", _NONE);
    public static final VfpOid Ravager_Bone = new VfpOid("ravager_bone", _NONE);
    public static final VfpOid Bane_Of_Ocelots = new VfpOid("bane_of_ocelots", _NONE);
    public static final VfpOid Feline_Life = new VfpOid("feline_life", _NONE);
    public static final VfpOid Colorful_Feather = new VfpOid("colorful_feather", _NONE, OneXp.Per04);
    /**
     * The only constant with OneXp.Always, 1f, so each craft yields a point.
     */
    public static final VfpOid Phoenix_Feather = new VfpOid("phoenix_feather", _NONE, OneXp.Always);
    public static final VfpOid Salt_Pork = new VfpOid("salt_pork", _MEAT, OneXp.Per10);
    public static final VfpOid Cooked_Salt_Pork = new VfpOid("cooked_salt_pork", _MEAT);
    public static final VfpOid Hocks_Raw = new VfpOid("hocks_raw", _MEAT);
    public static final VfpOid Hocks_Raw_Salted = new VfpOid("hocks_raw_salted", _MEAT, OneXp.Per10);
    /**
     * Its id is "hocks_cooked", not "hocks_smoked"; anything that looks it up by id uses that
     * string.
     */
    public static final VfpOid Hocks_Smoked = new VfpOid("hocks_cooked", _MEAT);
    public static final VfpOid Pigtail_Raw = new VfpOid("pigtail_raw", _MEAT);
    public static final VfpOid Pigtail_Salted = new VfpOid("pigtail_salted", _MEAT, OneXp.Per10);
    public static final VfpOid Sanitized_Flesh = new VfpOid("sanitized_flesh", _MEAT, OneXp.Per08);
    public static final VfpOid Sanitized_Flesh_Roasted = new VfpOid("sanitized_flesh_roasted", _MEAT);
    public static final VfpOid Sanitized_Flesh_Steamed = new VfpOid("sanitized_flesh_steamed", _MEAT, OneXp.Per08);
    public static final VfpOid Portion_Spam = new VfpOid("portion_spam", _FOOD);
    public static final VfpOid Small_Bone = new VfpOid("small_bone", _NONE);
    /**
     * The ids here are "squidd_raw" and "squidd_cooked", with a doubled d, while Squid_OnStick
     * below uses "squid_on_stick".
     */
    public static final VfpOid Squid_Raw = new VfpOid("squidd_raw", _MEAT);
    public static final VfpOid Squid_Cooked = new VfpOid("squidd_cooked", _MEAT);
    public static final VfpOid Squid_OnStick = new VfpOid("squid_on_stick", _FOOD, OneXp.Per08);
    public static final VfpOid Wolf_Raw = new VfpOid("wolf_raw", _MEAT);
    public static final VfpOid Wolf_Cooked = new VfpOid("wolf_cooked", _MEAT);
    public static final VfpOid Wolf_Spirit = new VfpOid("wolf_spirit", _NONE);
    public static final VfpOid Fish_Sausage_Raw = new VfpOid("fish_sausage_raw", _FOOD);
    public static final VfpOid Fish_Sausage = new VfpOid("fish_sausage", _FOOD);
    public static final VfpOid Fish_Sausage_Grilled = new VfpOid("fish_sausage_grilled", _FOOD);
    /**
     * Uses the four-argument form with OneXp.Never only to set SMALL_STACK. Kebab and Nuggets
     * below do the same with SMALL_STACK and MEDIUM_STACK.
     */
    public static final VfpOid Fish_Pie = new VfpOid("fish_pie", _FOOD|_COMPRESS, OneXp.Never, VfpCapacity.SMALL_STACK);
    public static final VfpOid Uncooked_Fish_Pie_Salmon = new VfpOid("uncooked_fish_pie_salmon", _FOOD);
    public static final VfpOid Fish_Pie_Salmon = new VfpOid("fish_pie_salmon", _FOOD);
    public static final VfpOid Kebab = new VfpOid("kebab", _FOOD, OneXp.Never, VfpCapacity.SMALL_STACK);
    public static final VfpOid Kebab_Flatbread_Combo = new VfpOid("kebab_flatbread_combo", _FOOD, OneXp.Per03);
    public static final VfpOid Nuggets = new VfpOid("nuggets", _FOOD, OneXp.Never, VfpCapacity.MEDIUM_STACK);
    public static final VfpOid Nuggets_NewYorker = new VfpOid("nuggets_newyorker", _FOOD);

    // -- Milk extras (milk/)
    public static final VfpOid Cloth_Bag = new VfpOid("cloth_bag", _NONE, OneXp.Never);
    public static final VfpOid Honeycomb_Bowl = new VfpOid("honeycomb_bowl", _FOOD, OneXp.Never);
    public static final VfpOid Cheese_Ball = new VfpOid("cheese_ball", _FOOD, OneXp.Never);
    public static final VfpOid Cheese_Pantry_Block = new VfpOid("cheese_pantry_block", _BLOCK, OneXp.Never);
    public static final VfpOid Homemade_Butter = new VfpOid("homemade_butter", _FOOD, OneXp.Never);
    public static final VfpOid Portion_Butter = new VfpOid("portion_butter", _PANTRY, OneXp.Never);
    public static final VfpOid Butter_Brick = new VfpOid("butter_brick", _PANTRY, OneXp.Never);
    public static final VfpOid Bowl_Milk = new VfpOid("bowl_milk", _LIQUID_FOOD, OneXp.Never);
    public static final VfpOid Bowl_HoneyMilk = new VfpOid("bowl_honeymilk", _LIQUID_FOOD, OneXp.Never);
    /**
     * With LIQUID_STACK set here, a VfpLiquidMultiItem built on this profile stacks the same as it
     * would with NONE, whose fallback is also LIQUID_STACK, unless its variant sets its own
     * capacity.
     */
    public static final VfpOid TeaDrink = new VfpOid("teadrink", _LIQUID_FOOD, OneXp.Per08, VfpCapacity.LIQUID_STACK);
    /**
     * _SOUPY with no crafting xp, unlike the meal soups at the top, whose chances run from Per04
     * to Per08.
     */
    public static final VfpOid CreamSoup = new VfpOid("creamsoup", _SOUPY, OneXp.Never, VfpCapacity.LIQUID_STACK);
    public static final VfpOid Portion_Condensed_Milk = new VfpOid("portion_condensed_milk", _PANTRY, OneXp.Never);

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

    // -- Misc and tonics (misc/, tonics/)
    public static final VfpOid Weighted_Plate = new VfpOid("weighted_plate", _NONE);
    public static final VfpOid Sandwich_Press_Plate = new VfpOid("sandwich_press_plate", _NONE);
    /**
     * Per08, 0.125f; the other fertilizer, Blossom_Bloomeal, gives none.
     */
    public static final VfpOid Flesh_Meal = new VfpOid("flesh_meal", _NONE, OneXp.Per08);
    public static final VfpOid Blossom_Bloomeal = new VfpOid("blossom_bloomeal", _NONE);
    public static final VfpOid Animal_Hide_Tie = new VfpOid("animal_hide_tie", _NONE);
    public static final VfpOid Portion_Leather = new VfpOid("portion_leather", _NONE);
    public static final VfpOid Bone_Pencil = new VfpOid("bone_pencil", _NONE);
    public static final VfpOid Fire_Proofing_Powder = new VfpOid("fire_proofing_powder", _NONE);
    public static final VfpOid Fermented_Feather = new VfpOid("fermented_feather", _NONE);
    public static final VfpOid Potion_Mixer_Funnel = new VfpOid("potion_mixer_funnel", _NONE);
    public static final VfpOid Iron_Stomach = new VfpOid("iron_stomach", _NONE);
    public static final VfpOid Ink_Pearl_Shard = new VfpOid("ink_pearl_shard", _NONE);
    public static final VfpOid Fungi_Purged = new VfpOid("fungi_purged", _FOOD);
    public static final VfpOid Washed_Kelp = new VfpOid("washed_kelp", _FOOD);
    public static final VfpOid Gelatin_Ball = new VfpOid("gelatin_ball", _NONE);
    /**
     * BOTTLE capacity, as Kelp_Shake has. This one is _LIQUID only, while Kelp_Shake is
     * _LIQUID_FOOD and so also edible.
     */
    public static final VfpOid TonicDrink = new VfpOid("tonicdrink", _LIQUID, OneXp.Never, VfpCapacity.BOTTLE);
    public static final VfpOid Kelp_Shake = new VfpOid("kelp_shake", _LIQUID_FOOD, OneXp.Never, VfpCapacity.BOTTLE);
    /**
     * The two-argument form, so no crafting xp and capacity NONE.
     */
    public static final VfpOid Bootleg_Gelo = new VfpOid("bootleg_gelo", _LIQUID);
    public static final VfpOid DryWater_Gelo = new VfpOid("drywater_gelo", _LIQUID);

    // -- Bakery (wheat/) and the produce it makes
    public static final VfpOid Portion_Flour = new VfpOid("portion_flour", _PANTRY);
    public static final VfpOid Flour_Pantry_Block = new VfpOid("flour_pantry_block", _BLOCK);
    public static final VfpOid Dough_Pantry_Block = new VfpOid("dough_pantry_block", _BLOCK);
    public static final VfpOid Dense_Dough = new VfpOid("dense_dough", _NONE);
    public static final VfpOid Dough_Ball = new VfpOid("dough_ball", _PANTRY);
    public static final VfpOid Cooked_Dough = new VfpOid("cooked_dough", _FOOD);
    public static final VfpOid Sweet_Dough_Ball = new VfpOid("sweet_dough_ball", _PANTRY);
    public static final VfpOid Cooked_Sweet_Dough = new VfpOid("cooked_sweet_dough", _FOOD);
    public static final VfpOid Uncooked_Egg_Minibread = new VfpOid("uncooked_egg_minibread", _PANTRY);
    public static final VfpOid Egg_Minibread = new VfpOid("egg_minibread", _FOOD);
    public static final VfpOid Uncooked_Meat_Minibread = new VfpOid("uncooked_meat_minibread", _PANTRY);
    public static final VfpOid Meat_Minibread = new VfpOid("meat_minibread", _FOOD);
    public static final VfpOid Uncooked_Cheese_Minibread = new VfpOid("uncooked_cheese_minibread", _PANTRY);
    public static final VfpOid Cheese_Minibread = new VfpOid("cheese_minibread", _FOOD);
    /**
     * Registered as "bread", and Muffins below as "muffin": the constant names are plural and the
     * ids are not.
     */
    public static final VfpOid Breads = new VfpOid("bread", _FOOD|_COMPRESS, OneXp.Never, VfpCapacity.MEDIUM_STACK);
    public static final VfpOid Portion_Bread = new VfpOid("portion_bread", _FOOD);
    public static final VfpOid Flat_Bread_Pocket = new VfpOid("flat_bread_pocket", _FOOD);
    public static final VfpOid Muffins = new VfpOid("muffin", _FOOD);
    public static final VfpOid Uncooked_Muffins = new VfpOid("uncooked_muffin", _PANTRY);
    /**
     * Per04, 0.25f, the only bakery product here with xp that is neither an uncooked pie nor a pie
     * of the golden fruit kind.
     */
    public static final VfpOid Happy_Muffin = new VfpOid("happy_muffin", _FOOD, OneXp.Per04);
    public static final VfpOid Uncooked_Apple_Pie = new VfpOid("uncooked_apple_pie", _PANTRY, OneXp.Per08);
    public static final VfpOid Apple_Pie = new VfpOid("apple_pie", _FOOD|_COMPRESS);
    public static final VfpOid Uncooked_Enriched_Pumpkin_Pie = new VfpOid("uncooked_enriched_pumpkin_pie", _PANTRY, OneXp.Per08);
    public static final VfpOid Enriched_Pumpkin_Pie = new VfpOid("enriched_pumpkin_pie", _FOOD|_COMPRESS);
    public static final VfpOid Uncooked_Mixed_Berry_Pie = new VfpOid("uncooked_mixed_berry_pie", _PANTRY, OneXp.Per08);
    public static final VfpOid Mixed_Berry_Pie = new VfpOid("mixed_berry_pie", _FOOD|_COMPRESS);
    /**
     * Per02, 0.5f, the only constant with that chance. The other uncooked pies take Per08, and the
     * baked pies give no xp but carry _COMPRESS.
     */
    public static final VfpOid Uncooked_Golden_Fruit_Pie = new VfpOid("uncooked_golden_fruit_pie", _PANTRY, OneXp.Per02);
    public static final VfpOid Golden_Fruit_Pie = new VfpOid("golden_fruit_pie", _FOOD|_COMPRESS);
    public static final VfpOid Cake_Slice = new VfpOid("cake_slice", _FOOD);
    public static final VfpOid Oak_Acorn = new VfpOid("oak_acorn", _FOOD);
    public static final VfpOid Acorn_Nuts = new VfpOid("acorn_nuts", _FOOD);
    public static final VfpOid Honey_Roasted_Acorn_Nuts = new VfpOid("honey_roasted_acorn_nuts", _FOOD);
    public static final VfpOid Portion_Acornmeal = new VfpOid("portion_acornmeal", _PANTRY);
    public static final VfpOid Portion_Cornmeal = new VfpOid("portion_cornmeal", _PANTRY);
    public static final VfpOid Spruce_Tips = new VfpOid("spruce_tips", _FOOD);
    /**
     * _LIQUID without _EDIBLE, like Portion_Water, so it is not treated as food by this flag.
     */
    public static final VfpOid Bucket_Steeped_Spruce_Tips = new VfpOid("bucket_steeped_spruce_tips", _LIQUID);
    public static final VfpOid Seed_Drying_Paper = new VfpOid("seed_drying_paper", _NONE);
    public static final VfpOid Compacted_Seeds = new VfpOid("compacted_seeds", _PANTRY);
    public static final VfpOid Seedmush = new VfpOid("seedmush", _PANTRY);
    public static final VfpOid Seedoil_Jar = new VfpOid("seedoil_jar", _PANTRY);
    public static final VfpOid Roasted_Sunflower_Seeds = new VfpOid("roasted_sunflower_seeds", _FOOD);
    public static final VfpOid Roasted_Melon_Seeds = new VfpOid("roasted_melon_seeds", _FOOD);
    public static final VfpOid Roasted_Pumpkin_Seeds = new VfpOid("roasted_pumpkin_seeds", _FOOD);
    public static final VfpOid Bird_Food = new VfpOid("bird_food", _NONE);
    public static final VfpOid Raftugli_Fruit = new VfpOid("raftugli_fruit", _FOOD);
    public static final VfpOid Raw_Bamboo_Shoots = new VfpOid("raw_bamboo_shoots", _PANTRY);

    // -- Vegetables and salads (made beside the meals)
    public static final VfpOid Caramelized_Alliums = new VfpOid("caramelized_alliums", _FOOD);
    public static final VfpOid Sauteed_Alliums_Mushrooms = new VfpOid("sauteed_alliums_mushrooms", _FOOD);
    public static final VfpOid Portion_Roasted_Veg = new VfpOid("portion_roasted_veg", _FOOD);
    public static final VfpOid Roasted_Veg_Medley = new VfpOid("roasted_veg_medley", _FOOD);
    public static final VfpOid Glazed_Carrots = new VfpOid("glazed_carrots", _FOOD);
    public static final VfpOid Pile_Mushrooms = new VfpOid("pile_mushrooms", _FOOD);
    public static final VfpOid Edible_Cactus_Roasted = new VfpOid("edible_cactus_roasted", _FOOD);
    public static final VfpOid Edible_Cactus_Steamed = new VfpOid("edible_cactus_steamed", _FOOD);
    public static final VfpOid Special_Salad = new VfpOid("special_salad", _FOOD);
    /**
     * Like the other vegetable and salad constants, plain _FOOD with no xp and capacity NONE.
     */
    public static final VfpOid Dollop_Muscle = new VfpOid("dollop_muscle", _FOOD);

    // -- Sandwiches (sandwiches/)
    public static final VfpOid Sandwich = new VfpOid("sandwich", _FOOD);
    public static final VfpOid Buttered_Bread = new VfpOid("buttered_bread", _FOOD);
    public static final VfpOid Fried_Egg_Sandwich = new VfpOid("fried_egg_sandwich", _FOOD);
    public static final VfpOid Double_Fried_Egg_Sandwich = new VfpOid("double_fried_egg_sandwich", _FOOD);
    public static final VfpOid Ham_Egg_Sandwich = new VfpOid("ham_egg_sandwich", _FOOD);
    public static final VfpOid Cheese_Sandwich = new VfpOid("cheese_sandwich", _FOOD);
    public static final VfpOid Spam_Egg_Sandwich = new VfpOid("spam_egg_sandwich", _FOOD, OneXp.Per04);
    public static final VfpOid Creamed_Spam_Eggs_Toast = new VfpOid("creamed_spam_eggs_toast", _FOOD, OneXp.Per04);
    public static final VfpOid Cyclops_Sandwich = new VfpOid("cyclops_sandwich", _FOOD, OneXp.Per04);
    public static final VfpOid Fish_Sausage_Mashwrap = new VfpOid("fish_sausage_mashwrap", _FOOD, OneXp.Per04);
    /**
     * The sunbutter, jelly and jam sandwiches all take Per08, 0.125f, while the egg, spam and fish
     * wraps above take Per04.
     */
    public static final VfpOid Sunbutter_AppleSlices_Sandwich = new VfpOid("sunbutter_appleslices_sandwich", _FOOD, OneXp.Per08);
    public static final VfpOid Chocolate_Sunbutter_Sandwich = new VfpOid("chocolate_sunbutter_sandwich", _FOOD, OneXp.Per08);
    public static final VfpOid Crafty_Preserves_Sunbutter_Sandwich = new VfpOid("crafty_preserves_sunbutter_sandwich", _FOOD, OneXp.Per08);
    public static final VfpOid JellyJam_Sandwich = new VfpOid("jellyjam_sandwich", _FOOD, OneXp.Per08);
    public static final VfpOid Cheese_JellyJam_Sandwich = new VfpOid("cheese_jellyjam_sandwich", _FOOD, OneXp.Per08);
    public static final VfpOid Honey_Sunbutter_Sandwich = new VfpOid("honey_sunbutter_sandwich", _FOOD, OneXp.Per08);
    public static final VfpOid Bread_Pocket = new VfpOid("bread_pocket", _FOOD);
    /**
     * The only constant in the sandwich section with _COMPRESS; the named deckers below it use
     * plain _FOOD.
     */
    public static final VfpOid Decker = new VfpOid("decker", _FOOD|_COMPRESS);
    /**
     * Registered as "decker_myway"; Decker_Steak is registered as "decker_allium_steak",
     * Decker_Cheesesteak as "decker_cheese_steak" and Decker_Mutton as "decker_mutton_steak".
     */
    public static final VfpOid Decker_Generic = new VfpOid("decker_myway", _FOOD);
    public static final VfpOid Decker_Kinged = new VfpOid("decker_kinged", _FOOD);
    public static final VfpOid Decker_Chicken = new VfpOid("decker_chicken", _FOOD);
    public static final VfpOid Decker_Steak = new VfpOid("decker_allium_steak", _FOOD);
    public static final VfpOid Decker_Cheesesteak = new VfpOid("decker_cheese_steak", _FOOD, OneXp.Per04);
    public static final VfpOid Decker_Mutton = new VfpOid("decker_mutton_steak", _FOOD);
    public static final VfpOid Decker_Fish = new VfpOid("decker_fish", _FOOD);
    public static final VfpOid Decker_Veggie = new VfpOid("decker_veggie", _FOOD, OneXp.Per04);
    /**
     * Per03, about 0.333f, shared with Decker_Lumberjack: the highest chance among the deckers,
     * above Per04 for Decker_Cheesesteak and Decker_Veggie.
     */
    public static final VfpOid Decker_Cuban = new VfpOid("decker_cuban", _FOOD, OneXp.Per03);
    public static final VfpOid Decker_Lumberjack = new VfpOid("decker_lumberjack", _FOOD, OneXp.Per03);
}
