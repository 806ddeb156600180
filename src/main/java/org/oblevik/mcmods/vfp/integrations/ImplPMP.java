/*
 * Wires items and blocks from the integration named Integrations.ReW into the Forge ore
 * dictionary, the mod's packaged foods and its recipe registry. Every method is static and does
 * nothing unless config.isModLoaded(Integrations.ReW) is true. The other config flags
 * (fixReWFoodDictionary, fixReWTreeDictionary, allowSeedDrying, includeReWCropSeedRecipes) choose
 * which groups of entries are added. Items are named by the private id constants, passed through
 * Integrations.ReW.itemid, and looked up; lookups that yield null are skipped, so a missing item
 * drops only that entry. The only shared state is the constant tables, and SEEDS() links the seed
 * dictionary entries in registerCompatibleForgeIds with the seed recipes in autorecipeMisc.
 */
package org.oblevik.mcmods.vfp.integrations;

import java.util.Collection;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.oblevik.mcmods.vfp.Integrations;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.carton.CartonsBuildHelper;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.PackagedFood;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * Not instantiated here; callers in this package reach it only through its static methods.
 */
final class ImplPMP {
    /**
     * A method rather than a field, so each caller gets a fresh array and cannot alter the list
     * for the others. Its 26 crop names are suffixes: callers prefix them with "seed_" or "food_"
     * to build item ids.
     */
    private static String[] SEEDS() { return new String[] {
            "eggplant", "tomato", "corn", "cucumber",
            "spinach", "asparagus", "brussels_sprout", "garlic",
            "broccoli", "celery", "leek", "cauliflower",
            "green_beans", "chard", "squash", "cassava",
            "pineapple", "bell_pepper_yellow", "bell_pepper_red", "bell_pepper_orange",
            "lettuce", "peanuts", "lentils", "rice",
            "rice_wild", "soybeans"
        };
    }
    /**
     * Suffixes for berry plant blocks; registerCompatibleForgeIds prefixes each with "plant_".
     */
    private static String[] BERRIES() { return new String[] {
            "blackberry","blueberry","elderberry","strawberry"
        };
    }
    /**
     * Item id suffixes for Integrations.ReW; each is passed through Integrations.ReW.itemid before
     * lookup, never used raw.
     */
    private static final String _CORN= "food_corn";
    private static final String _CASSAVA= "food_cassava_root";
    private static final String _TARO= "food_taro_root";
    private static final String _RICE= "food_rice", _RICE_WILD= "food_rice_wild";
    private static final String _SOYBEAN= "food_soybeans";
    private static final String _TOFU= "food_tofu";
    private static final String _TOMATO= "food_tomato";
    private static final String _CELERY= "food_celery", _ONION= "food_onion", _GARLIC= "food_garlic", _LEEK= "food_leek";
    private static final String _CUCUMBER= "food_cucumber";
    private static final String _SWEETPEPPER_Y= "food_bell_pepper_yellow", _SWEETPEPPER_R= "food_bell_pepper_red", _SWEETPEPPER_O= "food_bell_pepper_orange";
    private static final String _EGGPLANT= "food_eggplant";
    private static final String _BROCCOLI= "food_broccoli", _CAULIFLOWER= "food_cauliflower";
    private static final String _GREENBEANS= "food_green_beans";
    private static final String _LENTILS= "food_lentils";
    private static final String _SPINACH= "food_spinach", _WATERCRESS= "food_watercress";
    private static final String _BRUSSELSPROUTS= "food_brussels_sprout";
    private static final String _SQUASH= "food_squash";
    private static final String _SWISS_CHARD= "food_swiss_chard";
    private static final String _GRAPES= "food_grapes_purple";
    private static final String _STRAWBERRY= "food_strawberry";
    private static final String _BLUEBERRY= "food_blueberry";
    private static final String _KIWI= "food_kiwi";
    private static final String _PEANUTS= "food_peanuts";
    private static final String _MANGO= "food_mango";
    private static final String _ORANGE= "food_orange", _TANGERINE= "food_tangerine";
    private static final String _GRAPEFRUIT= "food_grapefruit";
    private static final String _BANANA= "food_banana";
    private static final String _AVOCADO= "food_avocado";
    private static final String _COCONUT= "food_coconut";
    private static final String _PLUM= "food_plum";
    private static final String _PEAR= "food_pear";
    private static final String _CHERRIES= "food_cherry";
    private static final String _LEMON= "food_lemon", _LIME= "food_lime";
    private static final String _PINEAPPLE= "food_pineapple";
    private static final String _LETTUCE= "food_lettuce";
    private static final String _APPLE_G= "food_apple_green";
    private static final String _APPLE_Y= "food_apple_yellow";
    private static final String _PBJ_SANDWICH= "food_sandwich_pbj";
    private static final String _COOKED_RICE="food_cooked_rice";
    private static final String _CORN_MEAL="food_corn_flour";
    private static final String _CORN_BREAD="food_corn_bread";
    /**
     * Flag values for the last column of the baggables table. That table is tested with ==, so a
     * row must use these exact constants; an equal string built any other way would read as not
     * flagged.
     */
    private static final String _T="_T", _F="_F";

    /**
     * Adds dictionary names, not items, to the caller's collection, and only when the integration
     * is loaded; with it absent the collection is left unchanged.
     */
    static final void inferFoodDictionary(final VfpConfig config, final Collection<String> mappings) {
        if (config.isModLoaded(Integrations.ReW)) {
            mappings.add("foodApple");
            mappings.add("foodBanana");
            mappings.add("foodStrawberry");
            mappings.add("foodBlueberry");
            mappings.add("foodPeanuts");
            mappings.add("foodMango");
            mappings.add("foodPineapple");
            mappings.add("foodLime");
            mappings.add("foodLemon");
            mappings.add("foodOrange");
            mappings.add("foodGrapefruit");
            mappings.add("foodTangerine");
            mappings.add("foodGrapes");
            mappings.add("foodCoconut");
            mappings.add("foodKiwi");
            mappings.add("foodCherry");
            mappings.add("foodTofu");
            mappings.add("foodCorn");
            mappings.add("foodRice");
            mappings.add("foodOnion");
            mappings.add("foodTomato");
            mappings.add("foodCelery");
            mappings.add("foodGarlic");
            mappings.add("foodEggplant");
            mappings.add("foodLeek");
            mappings.add("foodCucumber");
            mappings.add("foodBroccoli");
            mappings.add("foodLettuce");
            mappings.add("foodSpinach");
            mappings.add("foodAvocado");
        }
    }

    /**
     * Runs only when both the integration is loaded and fixReWFoodDictionary() is set. Several
     * names take more than one item (foodRice gets plain and wild rice, foodBellPepper three
     * colours, foodApple two), and food_swiss_chard is filed under both foodChard and
     * foodMustardGreens.
     */
    static final void fixFoodDictionary(VfpConfig config) {
        if (config.isModLoaded(Integrations.ReW) && config.fixReWFoodDictionary()) {
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodCorn", _CORN);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodRice", _RICE);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodRice", _RICE_WILD);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodTaro", _TARO);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodCassava", _CASSAVA);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodSoybean", _SOYBEAN);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodAvocado", _AVOCADO);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodTofu", _TOFU);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodTomato", _TOMATO);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodCelery", _CELERY);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodOnion", _ONION);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodGarlic", _GARLIC);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodLeek", _LEEK);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodCucumber", _CUCUMBER);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodBellPepper", _SWEETPEPPER_Y);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodBellPepper", _SWEETPEPPER_R);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodBellPepper", _SWEETPEPPER_O);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodEggplant", _EGGPLANT);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodSquash", _SQUASH);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodBroccoli", _BROCCOLI);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodCauliflower", _CAULIFLOWER);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodChard", _SWISS_CHARD);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodMustardGreens", _SWISS_CHARD);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodGreenBeans", _GREENBEANS);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodSpinach", _SPINACH);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodBrusselSprouts", _BRUSSELSPROUTS);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodLentils", _LENTILS);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodGrapes", _GRAPES);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodStrawberry", _STRAWBERRY);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodBlueberry", _BLUEBERRY);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodKiwi", _KIWI);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodPeanuts", _PEANUTS);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodMango", _MANGO);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodLime", _LIME);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodLemon", _LEMON);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodOrange", _ORANGE);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodTangerine", _TANGERINE);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodCoconut", _COCONUT);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodPlums", _PLUM);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodBanana", _BANANA);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodPineapple", _PINEAPPLE);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodGrapefruit", _GRAPEFRUIT);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodPear", _PEAR);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodCherry", _CHERRIES);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodWatercress", _WATERCRESS);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodLettuce", _LETTUCE);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodApple", _APPLE_G);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodApple", _APPLE_Y);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodBread", _CORN_BREAD);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodPBJ", _PBJ_SANDWICH);
        }
    }

    /**
     * The kebab and nugget groups depend on the fix flag. With fixReWFoodDictionary() off, all
     * four groups are registered, and broccoli, eggplant and cauliflower become nuggets too; with
     * it on, only the final pair below is added.
     */
    static final void registerKebabItems(VfpConfig config) {
        if (config.isModLoaded(Integrations.ReW)) {
            if (!config.fixReWFoodDictionary()) {
                String[] primary={_TOFU,_BROCCOLI,_EGGPLANT,_CASSAVA,_CAULIFLOWER,_TARO};
                IntegrationsImpl._registerFoodItems(Integrations.ReW, "ingredientKebabMain", primary);
                String[] fillers={_TOMATO,_ONION,_LEEK,_CORN,_BRUSSELSPROUTS,_PINEAPPLE,_SWEETPEPPER_Y,_SWEETPEPPER_R,_SWEETPEPPER_O};
                IntegrationsImpl._registerFoodItems(Integrations.ReW, "ingredientKebabFill", fillers);
                String[] fruit={_MANGO,_APPLE_G,_APPLE_Y,_BANANA,_KIWI,_PLUM,_PEAR,_ORANGE,_TANGERINE};
                IntegrationsImpl._registerFoodItems(Integrations.ReW, "ingredientKebabFruit", fruit);
                String[] solids={_BROCCOLI,_EGGPLANT,_CAULIFLOWER};
                IntegrationsImpl._registerFoodItems(Integrations.ReW, "ingredientVegNugget", solids);
            }
            // Outside the flag test, so brussels sprouts and squash are nugget ingredients in both
            // cases.
            String[] solids={_BRUSSELSPROUTS,_SQUASH};
            IntegrationsImpl._registerFoodItems(Integrations.ReW, "ingredientVegNugget", solids);
        }
    }

    /**
     * Files each of the seven fungus blocks under ingredientMushroom, ingredientKebabFill and
     * greenLitterFungi, plus foodMushroom when the fix flag is on, giving three or four entries
     * per block found.
     */
    static final void registerMushrooms(VfpConfig config) {
        if (config.isModLoaded(Integrations.ReW)) {
            final boolean generalize= config.fixReWFoodDictionary(); // make 'foodMushroom' if offical
            String[] fungi= new String[]{
                    "plant_chanterelle", "plant_giant_club", "plant_weeping_milk_cap", "plant_stinkhorn",
                    "plant_wood_blewit", "plant_black_powderpuff", "plant_parasol"
            };
            for (int i= 0; i < fungi.length; i++) {
                // A null result means that block is not there; it is skipped and the loop goes on
                // to the next name.
                Block mushroom= Block.func_149684_b(Integrations.ReW.itemid(fungi[i]));
                if (mushroom!=null) {
                    if (generalize) OreDictionary.registerOre("foodMushroom", mushroom);
                    OreDictionary.registerOre("ingredientMushroom", mushroom);
                    OreDictionary.registerOre("ingredientKebabFill", mushroom);
                    OreDictionary.registerOre("greenLitterFungi", mushroom);
                }
            }
        }
    }

    /**
     * Returns at once when the integration is absent. Otherwise it builds one PackagedFood per
     * table row with BULK capacity.
     */
    static final void registerPackagedFoods(VfpConfig config) {
        if (!config.isModLoaded(Integrations.ReW)) return;

        // All packages built here share this capacity.
        final VfpCapacity BULK= VfpCapacity.BULK_STACK;
        // rows of: package type, item id, package name, excluded-from-cartons flag
        String[] baggables={
                "fruit",   _STRAWBERRY,     "strawberries",  _F,
                "fruit",   _BLUEBERRY,      "blueberries",   _F,
                "fruit",   _PEANUTS,        "peanuts",       _F,
                "fruit",   _GRAPES,         "grapes",        _T,

                "vegetable", _CORN,         "corn",          _F,
                "vegetable", _BROCCOLI,     "broccoli",      _F,
                "vegetable", _SPINACH,      "spinach",       _F,
                "vegetable", _TOMATO,       "tomatoes",      _F,
                "vegetable", _EGGPLANT,     "eggplant",      _F,
                "vegetable", _CASSAVA,      "cassava",      _F,

                "bakery",   _PBJ_SANDWICH, "sandwich_pbj", _F,

                "general",  _COOKED_RICE,  "precooked_rice", _T
        };
        // The index is advanced inside the body, four times per row, so the table length must be a
        // multiple of four or the last read runs past the end. The current 12 rows hold 48
        // entries.
        for (int i=0; i<baggables.length;) {
            // The first column must match a PackagedFood.Type constant name exactly ("fruit",
            // "vegetable", "bakery", "general"); Enum.valueOf throws IllegalArgumentException for
            // any other text.
            final PackagedFood.Type food_t= PackagedFood.Type.valueOf(baggables[i++]);
            final String itemid= baggables[i++];
            // The third column is the package name, and the item id is wrapped in a LikeFood. For
            // the grapes row this gives type fruit, name "grapes" and id
            // Integrations.ReW.itemid("food_grapes_purple").
            final PackagedFood pf= new PackagedFood(food_t.name(), baggables[i++], new LikeFood(Integrations.ReW.itemid(itemid)), null, null, BULK);
            // Only rows flagged _T (grapes and precooked_rice) are handed to
            // CartonsBuildHelper.exclude, along with their type.
            if (baggables[i++]==_T) CartonsBuildHelper.exclude(food_t, pf);
        }
    }

    /**
     * Registers seeds, dictionary groups and, when fixReWTreeDictionary() is set, berry plants
     * plus tree, wood and bamboo blocks.
     */
    static final void registerCompatibleForgeIds(VfpConfig config) {
        if (config.isModLoaded(Integrations.ReW)) {
            Item corn= null;
            // Holds whichever corn item was found, seed or food, for the additiveScaffold entry
            // after the loop.
            for (String crop : SEEDS()) {
                Item usedgreens= Item.func_111206_d(Integrations.ReW.itemid("seed_" + crop));
                boolean fadedls= (usedgreens!=null);
                // Falls back to the food item when no seed item exists. fadedls stays false in
                // that case, so a crop with only "food_rice", for example, joins greenLitterSeeds
                // but not itemDryableSeed.
                if (!fadedls) usedgreens= Item.func_111206_d(Integrations.ReW.itemid("food_" + crop));
                if (usedgreens!=null) {
                    OreDictionary.registerOre("greenLitterSeeds", usedgreens);
                    if (fadedls) OreDictionary.registerOre("itemDryableSeed", usedgreens);
                    if ("corn".equals(crop)) corn= usedgreens;
                }
            }
            // Registered once, after the loop, and only if corn resolved in either form.
            if (corn!=null) OreDictionary.registerOre("additiveScaffold", corn);
            // This one entry goes through Integrations.HVC rather than Integrations.ReW, though it
            // is still reached only when ReW is loaded.
            IntegrationsImpl._registerMiscItem(Integrations.HVC, "ingredientLemonFlavor", _LEMON);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodLightGreens", _LETTUCE);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodLightGreens", _WATERCRESS);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodLightGreens", _SPINACH);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodSandwich", "food_sandwich_fish");
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodSandwich", "food_sandwich_meat");
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodSandwich", _PBJ_SANDWICH);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "ingredientCereal", _COOKED_RICE);

            IntegrationsImpl._registerMiscItem(Integrations.ReW, "foodFlourCorn", _CORN_MEAL);
            // Fills the cornmeal mapping only when nothing is present yet, so an existing mapping
            // is kept.
            if (!config.isPresent("cornmeal")) config.setPresentAs("cornmeal", "foodFlourCorn");
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "portionBread", "food_corn_tortilla");
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodBerry", _STRAWBERRY);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodBerry", _BLUEBERRY);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodBerry", _CHERRIES);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodBerry", "food_blackberry");
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodCitrusFruit", _TANGERINE);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodCitrusFruit", _LIME);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodCitrusFruit", _LEMON);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodCitrusFruit", _ORANGE);
            IntegrationsImpl._registerFoodItem(Integrations.ReW, "foodCitrusFruit", _GRAPEFRUIT);

            // Read once and reused for the berry loop and for the tree section below.
            final boolean fixReWTreeDict= config.fixReWTreeDictionary();
            for (String plant : BERRIES()) {
                Block berry= Block.func_149684_b(Integrations.ReW.itemid("plant_"+plant));
                // instanceof is false for null, so a missing block and one that is not IPlantable
                // are both skipped.
                if (berry instanceof IPlantable) {
                    OreDictionary.registerOre("greenLitterOther", berry);
                    if (fixReWTreeDict) OreDictionary.registerOre("plantBerry", berry);
                }
            }
            if (fixReWTreeDict) {
                // Each of the four loops below looks up every name, skips nulls and registers an
                // ItemStack of count 1 under its own dictionary name (treeSapling, treeLeaves,
                // logWood, plankWood, plankBamboo).
                String[] saplings= {
                        "sapling_acacia",
                        "sapling_birch",
                        "sapling_birch_white",
                        "sapling_dark_oak",
                        "sapling_jungle",
                        "sapling_oak",
                        "sapling_spruce",
                        "sapling_fruit1",
                        "sapling_fruit2",
                        "sapling_fruit3",
                        "sapling_fruit4"
                };
                for (String name : saplings) {
                    Block sapling= Block.func_149684_b(Integrations.ReW.itemid(name));
                    if (sapling!=null) {
                        final Item items= Item.func_150898_a(sapling);
                        // When func_77614_k() on the block's item is true, the stack uses
                        // OreDictionary.WILDCARD_VALUE so any metadata variant matches; otherwise
                        // only metadata 0 is registered.
                        final int metaVal= items.func_77614_k() ? OreDictionary.WILDCARD_VALUE : 0;
                        final ItemStack itemstack= new ItemStack(sapling, 1, metaVal);
                        OreDictionary.registerOre("treeSapling", itemstack);
                    }
                }
                String[] leaves= {
                        "leaves_birch",
                        "leaves_birch_white",
                        "leaves_dark_oak",
                        "leaves_jungle",
                        "leaves_oak",
                        "leaves_spruce",
                        "leaves_fruit1",
                        "leaves_fruit2",
                        "leaves_fruit3",
                        "leaves_fruit4"
                };
                for (String name : leaves) {
                    Block block= Block.func_149684_b(Integrations.ReW.itemid(name));
                    if (block!=null) {
                        final Item items= Item.func_150898_a(block);
                        final int metaVal= items.func_77614_k() ? OreDictionary.WILDCARD_VALUE : 0;
                        final ItemStack itemstack= new ItemStack(block, 1, metaVal);
                        OreDictionary.registerOre("treeLeaves", itemstack);
                    }
                }
                String[] logs= {
                        "log_fruitwood"
                };
                for (String name : logs) {
                    Block block= Block.func_149684_b(Integrations.ReW.itemid(name));
                    if (block!=null) {
                        final Item items= Item.func_150898_a(block);
                        final int metaVal= items.func_77614_k() ? OreDictionary.WILDCARD_VALUE : 0;
                        final ItemStack itemstack= new ItemStack(block, 1, metaVal);
                        OreDictionary.registerOre("logWood", itemstack);
                    }
                }
                String[] planks= {
                        "planks_fruitwood"
                };
                for (String name : planks) {
                    Block block= Block.func_149684_b(Integrations.ReW.itemid(name));
                    if (block!=null) {
                        final Item items= Item.func_150898_a(block);
                        final int metaVal= items.func_77614_k() ? OreDictionary.WILDCARD_VALUE : 0;
                        final ItemStack itemstack= new ItemStack(block, 1, metaVal);
                        OreDictionary.registerOre("plankWood", itemstack);
                    }
                }
                // Reuses the planks variable for the bamboo blocks, which are filed under
                // plankBamboo rather than plankWood.
                planks= new String[] {
                        "block_bamboo_asper",
                        "block_bamboo_fargesia",
                        "block_bamboo_giant_timber",
                        "block_bamboo_golden",
                        "block_bamboo_moso",
                        "block_bamboo_short_tassled",
                        "block_bamboo_timor_black",
                        "block_bamboo_tropical_blue",
                        "block_bamboo_wet_forest"
                };
                for (String name : planks) {
                    Block block= Block.func_149684_b(Integrations.ReW.itemid(name));
                    if (block!=null) {
                        final Item items= Item.func_150898_a(block);
                        final int metaVal= items.func_77614_k() ? OreDictionary.WILDCARD_VALUE : 0;
                        final ItemStack itemstack= new ItemStack(block, 1, metaVal);
                        OreDictionary.registerOre("plankBamboo", itemstack);
                    }
                }

            }
        }
    }

    /**
     * Adds smelting for corn and eggplant, then shapeless seed recipes into rr when the stated
     * conditions hold.
     */
    static final void autorecipeMisc(VfpConfig config, IForgeRegistry<IRecipe> rr) {
        if (config.isModLoaded(Integrations.ReW)) {
            // Counts how many of corn and eggplant were found as ItemFood; the seed recipes below
            // need both.
            int corn_and_eggplant_found= 0;

            Item corn_on_cob= Item.func_111206_d(Integrations.ReW.itemid(_CORN));
            if (corn_on_cob instanceof ItemFood) {
                ++corn_and_eggplant_found;
                // Each smelting recipe gives the same experience as
                // LikeFood.uncooked_potato.smeltExperience().
                GameRegistry.addSmelting(new ItemStack(corn_on_cob), new ItemStack(VfpObj.Roast_Corn_obj), LikeFood.uncooked_potato.smeltExperience());
            }
            Item eggplant= Item.func_111206_d(Integrations.ReW.itemid(_EGGPLANT));
            if (eggplant instanceof ItemFood) {
                ++corn_and_eggplant_found;
                GameRegistry.addSmelting(new ItemStack(eggplant), new ItemStack(VfpObj.Roasted_Eggplant_obj), LikeFood.uncooked_potato.smeltExperience());
            }

            // All three conditions must hold. If eggplant is missing, for instance, the count
            // stays at 1 and no seed recipes are added even when both config flags are on.
            if (corn_and_eggplant_found==2 && config.allowSeedDrying() && config.includeReWCropSeedRecipes()) {
                for (String crop : SEEDS()) {
                    Item seeds= Item.func_111206_d(Integrations.ReW.itemid("seed_" + crop));
                    Item food= Item.func_111206_d(Integrations.ReW.itemid("food_" + crop));
                    if (seeds!=null && food!=null) {
                        // One food item plus one itemDryingPaper ore item gives two seeds, with a
                        // null recipe group. Its registry name comes from
                        // ModInfo.r("seeds_from_rew_" + crop), so tomato gets
                        // "seeds_from_rew_tomato". Crops that lack either the seed or the food
                        // item are skipped.
                        rr.register(new ShapelessOreRecipe(null, new ItemStack(seeds, 2), food, "itemDryingPaper")
                                             .setRegistryName(ModInfo.r("seeds_from_rew_" + crop)));
                    }
                }
            }
        }
    }
}
