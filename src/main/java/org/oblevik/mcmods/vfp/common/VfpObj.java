/*
 * Holds, as public static fields, the items, blocks, creative tab and stat ids that the build
 * helpers make, so any code can reach a made object without a lookup. A helper writes a field in
 * its makeObjects, as SaltBuildHelper does for the rock salt crystals and ores and
 * RennetBuildHelper for the calf stomach. Other code reads the field later, as LavaSandFuelHandler
 * compares fuel stacks with the three lava sand fields. None of the object fields has an
 * initializer, so each reads null until it is assigned. itemInstances is the one final field, a
 * shared list that starts empty.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * The game objects that the build helpers make, one static field each.
 */
public final class VfpObj {

    /**
     * The mod's creative tab.
     */
    public static CreativeModeTab group;

    /**
     * Sample stacks made while the mod starts up; dropped once it has fully started.
     */
    public static final List<ItemStack> itemInstances = new ArrayList<>();

    // -- Containers
    public static Item Our_Empty_Bottle_obj;
    /**
     * Like every object field here it reads null until something assigns it, so code that reads
     * one must run after the makeObjects call that fills it.
     */
    public static Item Empty_Jar_obj;

    // -- Fertilizers (made by the misc helper)
    public static Item Flesh_Meal_obj;
    public static Item Blossom_Bloomeal_obj;

    // -- Additives and water (made by the agents helper and its sub-helpers)
    public static Item Bit_Pipette_obj;
    public static Item Water_Portion_obj;
    public static Item DirtyWater_Portion_obj;
    public static Item Portion_Sugar_obj;
    public static Item Portion_Honey_obj;
    public static Item Crystalized_Honey_obj;
    public static Item Bowl_Honey_obj;
    public static Item Dried_Seeds_obj;
    public static Item Starter_Yeast_obj;
    public static Item Leavening_Agent_obj;
    public static Item Leavening_Agent_Ball_obj;
    /**
     * Typed Block, as are the other pantry block, ore and lava sand block fields. A Block field
     * does not stand for its item, which some objects keep in a separate field, such as
     * Lava_Sand_BlockItem_obj.
     */
    public static Block Leavening_Agent_Pantry_Block_obj;
    public static Item Drying_Agent_Unprocessed_obj;
    public static Item Drying_Agent_Unprocessed_Ball_obj;
    public static Item Drying_Agent_obj;
    public static Item Drying_Agent_Ball_obj;
    public static Block Drying_Agent_Pantry_Block_obj;
    public static Item Milk_Portion_obj;
    public static Item Vegan_Milk_Portion_obj;
    public static Item Heat_Portion_obj;
    /**
     * LavaSandFuelHandler matches this by identity and gives a stack of it PORTION_BURN_TIME, 2400
     * ticks. A stack that matches none of the three lava sand fields keeps whatever burn time the
     * event already had.
     */
    public static Item Lava_Sand_Portion_obj;
    /**
     * Burns for nine portions' time: 2400 × 9 = 21600 ticks.
     */
    public static Item Lava_Sand_Pack_obj;
    /**
     * The placed block. The fuel handler never compares against it, only against
     * Lava_Sand_BlockItem_obj, since a furnace slot holds the item form.
     */
    public static Block Lava_Sand_Block_obj;
    /**
     * Burns for nine packs, or 81 portions: 2400 × 81 = 194400 ticks, well within an int.
     */
    public static Item Lava_Sand_BlockItem_obj;
    public static Item Cocoa_Seedmush_obj;
    public static Item Raw_Caffeine_obj;
    public static Item Fizzing_Agent_obj;
    public static Block Fizzing_Agent_Pantry_Block_obj;
    public static Item Whisk_obj;
    public static Item Rolling_Pin_obj;
    public static Item Fermenting_Bucket_obj;
    public static Item Natron_Crystals_obj;
    public static Item Natron_Ingot_obj;
    public static Block Natron_OreBlock_obj;
    public static Item Trona_Crystals_obj;
    public static Block Trona_OreBlock_obj;
    public static Item Baking_Soda_obj;
    public static Block Baking_Soda_Pantry_Block_obj;
    /**
     * SaltBuildHelper assigns this first in its makeObjects, then the two ore blocks below in the
     * same call.
     */
    public static Item RockSalt_Crystals_obj;
    /**
     * A VfpOreBlock built with 1 as its last argument and stored as whatever autoregister returns;
     * the nether ore below is built the same way with 2.
     */
    public static Block RockSalt_OreBlock_obj;
    public static Block Nether_RockSalt_OreBlock_obj;
    /**
     * RennetBuildHelper fills this with VfpBuilder.newMisc under the "mobdrops" category.
     */
    public static Item Calf_Stomach_obj;
    public static Item Bottle_obj;
    public static Item Bowl_Water_obj;
    public static Item Small_Ice_Cubes_obj;
    public static Item Bucket_Potable_Water_obj;
    // read here, made by other helpers
    public static Item Dark_Empty_Jar_obj;
    /**
     * Fields under a heading that names another helper are only declared here, so moving an
     * object's making between helpers needs no change in this class.
     */
    public static Item Small_Empty_Jar_obj;
    public static Item Fermented_Feather_obj;
    public static Item DryWater_Gelo_obj;
    // -- Meats and mob drops (made by the meats helper)
    public static Item Bat_Raw_obj;
    public static Item Bat_Cooked_obj;
    public static Item Bat_Poop_obj;
    public static Item Bat_Sonar_Sac_obj;
    public static Item Bat_Burger_obj;
    public static Item Bat_CheeseBurger_obj;
    public static Item Bear_Raw_obj;
    public static Item Bear_Raw_Prepped_obj;
    public static Item Bear_Cooked_obj;
    public static Item Bear_Raw_Charred_obj;
    public static Item Polar_Raw_Crystal_obj;
    public static Item Polar_Crystal_obj;
    public static Item Goat_Raw_obj;
    public static Item Goat_Cooked_obj;
    public static Item Horse_Raw_obj;
    public static Item Horse_Cooked_obj;
    public static Item Horse_Hoof_obj;
    public static Item Horse_Tear_obj;
    public static Item Horse_Sweat_obj;
    public static Item Llama_Raw_obj;
    public static Item Llama_Cooked_obj;
    public static Item Guardian_Raw_obj;
    public static Item Guardian_Cooked_obj;
    public static Item Guardian_Fins_obj;
    public static Item Guardian_AirSac_obj;
    public static Item Phantom_Raw_obj;
    public static Item Phantom_Cooked_obj;
    public static Item Ravager_Raw_obj;
    public static Item Ravager_Raw_Prepped_obj;
    public static Item Ravager_Cooked_obj;
    public static Item Ravager_Raw_Charred_obj;
    public static Item Ravager_Hide_obj;
    public static Item Ravager_Left_Horn_obj;
    public static Item Ravager_Right_Horn_obj;
    public static Item Ravager_Bone_obj;
    public static Item Bane_of_Ocelots_obj;
    public static Item Feline_Life_obj;
    public static Item Colorful_Feather_obj;
    public static Item Phoenix_Feather_obj;
    public static Item Salt_Pork_obj;
    public static Item Cooked_Salt_Pork_obj;
    public static Item Hocks_Raw_obj;
    public static Item Hocks_Raw_Salted_obj;
    public static Item Hocks_Smoked_obj;
    public static Item Pigtail_Raw_obj;
    public static Item Pigtail_Salted_obj;
    public static Item Sanitized_Flesh_obj;
    public static Item Sanitized_Flesh_Roasted_obj;
    public static Item Sanitized_Flesh_Steamed_obj;
    public static Item Portion_Spam_obj;
    public static Item Small_Bone_obj;
    public static Item Squid_Raw_obj;
    public static Item Squid_Cooked_obj;
    public static Item Squid_OnStick_obj;
    public static Item Wolf_Raw_obj;
    public static Item Wolf_Cooked_obj;
    public static Item Wolf_Spirit_obj;
    public static Item Fish_Sausage_Raw_obj;
    public static Item Fish_Sausage_obj;
    public static Item Fish_Sausage_Grilled_obj;
    public static Item Kebab_Flatbread_Combo_obj;
    public static Item Nuggets_NewYorker_obj;

    // -- Read by the mob drops, feeding and trades; made by the helpers of their own packages
    public static Item Ink_Pearl_Shard_obj;
    public static Item Iron_Stomach_obj;
    public static Item Kelp_Shake_obj;
    public static Item Oak_Acorn_obj;
    public static Item Acorn_Nuts_obj;
    public static Item Raftugli_Fruit_obj;
    public static Item Spruce_Tips_obj;
    public static Item Raw_Bamboo_Shoots_obj;
    public static Item Bird_Food_obj;
    public static Item Roasted_Pumpkin_Seeds_obj;
    public static Item Roasted_Sunflower_Seeds_obj;
    public static Item Roasted_Melon_Seeds_obj;
    public static Item Uncooked_Golden_Fruit_Pie_obj;

    // -- Milk extras (made by the milk helper and its condensed-milk helper)
    public static Item Cloth_Bag_obj;
    public static Item Honeycomb_Bowl_obj;
    public static Item CheeseBall_obj;
    public static Block Cheese_Pantry_Block_obj;
    public static Item Butter_obj;
    public static Item Portion_Butter_obj;
    public static Item Butter_Brick_obj;
    public static Item Bowl_Milk_obj;
    public static Item Bowl_HoneyMilk_obj;
    public static Item Condensed_Milk_obj;

    // -- Utensils (made by the utensils helper, as are Empty_Jar_obj, Dark_Empty_Jar_obj and Small_Empty_Jar_obj above)
    public static Item Flint_Cutter_obj;
    public static Item Empty_Bucket_Jar_obj;
    public static Item Full_Bucket_Jar_obj;
    public static Item Birch_Bark_obj;
    public static Item Red_Flint_obj;
    public static Item Knapped_Red_Flint_obj;

    // -- Misc and tonics (made by the misc helper, as are the fertilizers, Ink_Pearl_Shard_obj, Iron_Stomach_obj,
    //    Kelp_Shake_obj, Fermented_Feather_obj and DryWater_Gelo_obj above)
    public static Item Weighted_Plate_obj;
    public static Item Sandwich_Press_Plate_obj;
    public static Item Animal_Hide_Tie_obj;
    public static Item Portion_Leather_obj;
    public static Item Bone_Pencil_obj;
    public static Item Fire_Proofing_Powder_obj;
    public static Item Potion_Mixer_Funnel_obj;
    public static Item Fungi_Purged_obj;
    public static Item Washed_Kelp_obj;
    public static Item Gelatin_Ball_obj;
    public static Item Tonic_Drink_obj;
    public static Item Bootleg_Gelo_obj;

    // -- Bakery (made by the wheat helper, as are the acorns, spruce tips, roasted seeds, bird food, raftugli fruit and bamboo shoots above)
    public static Item Flour_Portion_obj;
    public static Block Flour_Pantry_Block_obj;
    public static Block Dough_Pantry_Block_obj;
    public static Item Portion_Bread_obj;
    public static Item Flat_Bread_Pocket_obj;
    public static Item Happy_Muffin_obj;
    public static Item Uncooked_Apple_Pie_obj;
    public static Item Apple_Pie_obj;
    public static Item Uncooked_Pumpkin_Pie_obj;
    public static Item Pumpkin_Pie_obj;
    public static Item Uncooked_Berry_Pie_obj;
    public static Item Mixed_Berry_Pie_obj;
    public static Item Cake_Slice_obj;
    public static Item Honey_Acorn_Nuts_obj;
    public static Item Acornmeal_Portion_obj;
    public static Item Cornmeal_Portion_obj;
    public static Item Bucket_Steeped_Spruce_Tips_obj;
    public static Item Seed_Drying_Paper_obj;
    public static Item Compacted_Seeds_obj;
    public static Item Seedmush_obj;
    public static Item Seedoil_Jar_obj;

    // -- Vegetables and salads (made by the meals helper)
    public static Item Caramelized_Alliums_obj;
    public static Item Sauteed_Alliums_Mushrooms_obj;
    public static Item Portion_Roasted_Veg_obj;
    public static Item Roasted_Veg_Medley_obj;
    public static Item Glazed_Carrots_obj;
    public static Item Pile_Mushrooms_obj;
    public static Item Edible_Cactus_Roasted_obj;
    public static Item Edible_Cactus_Steamed_obj;
    public static Item Special_Salad_obj;
    public static Item Dollop_Muscle_obj;

    // -- Stats
    public static ResourceLocation Heated_Food_stat;
    /**
     * Stat ids are ResourceLocations rather than game objects; like the other fields they read
     * null until assigned.
     */
    public static ResourceLocation Simple_Tonic_stat;
    public static ResourceLocation Multi_Tonic_stat;

    /**
     * Private, so the class serves only as a holder of static fields.
     */
    private VfpObj() { }
}
