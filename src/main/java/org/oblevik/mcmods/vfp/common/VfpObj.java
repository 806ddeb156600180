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
    public static Block Leavening_Agent_Pantry_Block_obj;
    public static Item Drying_Agent_Unprocessed_obj;
    public static Item Drying_Agent_Unprocessed_Ball_obj;
    public static Item Drying_Agent_obj;
    public static Item Drying_Agent_Ball_obj;
    public static Block Drying_Agent_Pantry_Block_obj;
    public static Item Milk_Portion_obj;
    public static Item Vegan_Milk_Portion_obj;
    public static Item Heat_Portion_obj;
    public static Item Lava_Sand_Portion_obj;
    public static Item Lava_Sand_Pack_obj;
    public static Block Lava_Sand_Block_obj;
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
    public static Item RockSalt_Crystals_obj;
    public static Block RockSalt_OreBlock_obj;
    public static Block Nether_RockSalt_OreBlock_obj;
    public static Item Calf_Stomach_obj;
    public static Item Bottle_obj;
    public static Item Bowl_Water_obj;
    public static Item Small_Ice_Cubes_obj;
    public static Item Bucket_Potable_Water_obj;
    // read here, made by other helpers
    public static Item Dark_Empty_Jar_obj;
    public static Item Small_Empty_Jar_obj;
    public static Item Fermented_Feather_obj;
    public static Item DryWater_Gelo_obj;

    // -- Utensils (made by the utensils helper, as are Empty_Jar_obj, Dark_Empty_Jar_obj and Small_Empty_Jar_obj above)
    public static Item Flint_Cutter_obj;
    public static Item Empty_Bucket_Jar_obj;
    public static Item Full_Bucket_Jar_obj;
    public static Item Birch_Bark_obj;
    public static Item Red_Flint_obj;
    public static Item Knapped_Red_Flint_obj;

    // -- Stats
    public static ResourceLocation Heated_Food_stat;

    private VfpObj() { }
}
