/*
 * Maps items of the HVC integration onto ore dictionary names, adds a few recipes and
 * packaged-food entries, and lists the dictionary names that loading HVC makes available. Every
 * package-visible method first checks config.isModLoaded(HVC) and does nothing when it is false,
 * so callers may invoke them without checking. Most of the work goes through IntegrationsImpl's
 * _registerFoodItem, _registerFoodItems and _registerMiscItem, which take HVC and an item id
 * string, either from the constants at the end of the class or an inline literal. The rest calls
 * Forge's OreDictionary.registerOre directly with this mod's own items. registerCompatibleForgeIds
 * alone fans out to the private helpers, and several branches also depend on
 * config.fixHVCFoodDictionary() or on PNK being loaded.
 */
package org.oblevik.mcmods.vfp.integrations;

import static org.oblevik.mcmods.vfp.Integrations.HVC;
import static org.oblevik.mcmods.vfp.Integrations.PNK;
import static org.oblevik.mcmods.vfp.ModInfo.r;
import static org.oblevik.mcmods.vfp.agents.FoodPowders.Type.COCOA;
import static org.oblevik.mcmods.vfp.agents.FoodPowders.Type.MILK;
import static org.oblevik.mcmods.vfp.agents.FoodPowders.Type.MUSHROOM;
import static org.oblevik.mcmods.vfp.agents.FoodPowders.Type.VINEGAR;
import static org.oblevik.mcmods.vfp.common.VfpObj.*;
import static org.oblevik.mcmods.vfp.integrations.IntegrationsImpl._registerFoodItem;
import static org.oblevik.mcmods.vfp.integrations.IntegrationsImpl._registerFoodItems;
import static org.oblevik.mcmods.vfp.integrations.IntegrationsImpl._registerMiscItem;

import java.util.Collection;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.oblevik.mcmods.vfp.Integrations;
import org.oblevik.mcmods.vfp.agents.FoodPowders;
import org.oblevik.mcmods.vfp.agents.Water;
import org.oblevik.mcmods.vfp.carton.CartonsBuildHelper;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.PackagedFood;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.meats.Sausages;
import org.oblevik.mcmods.vfp.meats.Spam;
import org.oblevik.mcmods.vfp.milk.MilkDrinks;
import org.oblevik.mcmods.vfp.misc.EdibleCactus;
import org.oblevik.mcmods.vfp.misc.Juices;
import org.oblevik.mcmods.vfp.misc.RoastedSeeds;
import org.oblevik.mcmods.vfp.misc.VfpCutterItem;
import org.oblevik.mcmods.vfp.wheat.Breads;

/**
 * Holds only static methods and constant item ids, with no mutable state of its own; its effects
 * go to the ore dictionary, the recipe registry, the config and the caller's collection.
 */
@SuppressWarnings("SpellCheckingInspection")
public class ImplHVC {

    /**
     * Appends to the caller's collection the names that become available once HVC is loaded: 33
     * food names and 3 seed names. It never reads or clears the collection, so whether repeated
     * names collapse depends on the collection passed in. The list does not depend on
     * fixHVCFoodDictionary, so these names are reported even when fixFoodDictionary registers
     * nothing.
     */
    static final void inferFoodDictionary(VfpConfig config, Collection<String> inferences) {
        if (config.isModLoaded(HVC)) {
            inferences.add("foodApple");
            inferences.add("foodBanana");
            inferences.add("foodStrawberry");
            inferences.add("foodBlueberry");
            inferences.add("foodPeanuts");
            inferences.add("foodMango");
            inferences.add("foodPineapple");
            inferences.add("foodLime");
            inferences.add("foodLemon");
            inferences.add("foodOrange");
            inferences.add("foodGrapefruit");
            inferences.add("foodTangerine");
            inferences.add("foodGrapes");
            inferences.add("foodCoconut");
            inferences.add("foodKiwi");
            inferences.add("foodCherry");
            inferences.add("foodTofu");
            inferences.add("foodCorn");
            inferences.add("foodRice");
            inferences.add("foodOnion");
            inferences.add("foodTomato");
            inferences.add("foodCelery");
            inferences.add("foodGarlic");
            inferences.add("foodEggplant");
            inferences.add("foodLeek");
            inferences.add("foodCucumber");
            inferences.add("foodBroccoli");
            inferences.add("foodLettuce");
            inferences.add("foodSpinach");
            inferences.add("foodAvocado");
            inferences.add("foodPeppercorn");
            inferences.add("foodCoffeeBean");
            inferences.add("foodSweetPotato");
            // The three seed names are inferred alongside the foods; fixFoodDictionary registers
            // the same three through _registerMiscItem rather than _registerFoodItem.
            inferences.add("seedPeppercorn");
            inferences.add("seedCelery");
            inferences.add("seedMustard");
        }
    }

    /**
     * Registers HVC crops, fruits and a few prepared foods under food* names, but only when HVC is
     * loaded and the fixHVCFoodDictionary switch is also on. A name may receive several items, and
     * one item may receive several names.
     */
    static final void fixFoodDictionary(VfpConfig config) {
        if (config.isModLoaded(HVC) && config.fixHVCFoodDictionary()) {
            _registerFoodItem(HVC, "foodCorn", _CORN);
            _registerFoodItem(HVC, "foodRice", _RICE);
            _registerFoodItem(HVC, "foodCabbage", _CABBAGE);
            _registerFoodItem(HVC, "foodSoybean", _SOYBEAN);
            _registerFoodItem(HVC, "foodSweetPotato", _SWEETPOTATO);
            _registerFoodItem(HVC, "foodAvocado", _AVOCADO);
            _registerFoodItem(HVC, "foodCinnamon", _CINNAMON);
            _registerFoodItem(HVC, "foodNutmeg", _NUTMEG);
            _registerFoodItem(HVC, "foodGinger", _GINGER);
            _registerFoodItem(HVC, "foodTomato", _TOMATO);
            _registerFoodItem(HVC, "foodCelery", _CELERY);
            _registerFoodItem(HVC, "foodOnion", _ONION);
            _registerFoodItem(HVC, "foodGarlic", _GARLIC);
            _registerFoodItem(HVC, "foodLeek", _LEEK);
            _registerFoodItem(HVC, "foodCucumber", _CUCUMBER);
            _registerFoodItem(HVC, "foodBellPepper", _BELLPEPPER);
            _registerFoodItem(HVC, "foodPeppercorn", _PEPPERCORN);
            // The chili id goes under foodPepper, a name separate from both foodPeppercorn and
            // foodBellPepper above.
            _registerFoodItem(HVC, "foodPepper", _CHILIS);
            _registerFoodItem(HVC, "foodScallions", _SCALLIONS);
            _registerFoodItem(HVC, "foodEggplant", _EGGPLANT);
            _registerFoodItem(HVC, "foodSquash", _SQUASH);
            _registerFoodItem(HVC, "foodBroccoli", _BROCCOLI);
            _registerFoodItem(HVC, "foodCauliflower", _CAULIFLOWER);
            _registerFoodItem(HVC, "foodZucchini", _ZUCCHINI);
            _registerFoodItem(HVC, "foodGreenBeans", _GREENBEANS);
            _registerFoodItem(HVC, "foodBeets", _BEETS);
            _registerFoodItem(HVC, "foodSpinach", _SPINACH);
            _registerFoodItem(HVC, "foodBrusselSprouts", _BRUSSELSPROUTS);
            _registerFoodItem(HVC, "foodOkra", _OKRA);
            _registerFoodItem(HVC, "foodGrapes", _GRAPES);
            _registerFoodItem(HVC, "foodStrawberry", _STRAWBERRY);
            _registerFoodItem(HVC, "foodBlueberry", _BLUEBERRY);
            _registerFoodItem(HVC, "foodKiwi", _KIWI);
            _registerFoodItem(HVC, "foodPeanuts", _PEANUTS);
            _registerFoodItem(HVC, "foodMango", _MANGO);
            _registerFoodItem(HVC, "foodLime", _LIME);
            _registerFoodItem(HVC, "foodLemon", _LEMON);
            _registerFoodItem(HVC, "foodOrange", _ORANGE);
            _registerFoodItem(HVC, "foodCoconut", _COCONUT);
            _registerFoodItem(HVC, "foodPapaya", _PAPAYA);
            _registerFoodItem(HVC, "foodPlums", _PLUM);
            _registerFoodItem(HVC, "foodBanana", _BANANA);
            _registerFoodItem(HVC, "foodCantaloupe", _CANTALOUPE);
            _registerFoodItem(HVC, "foodPineapple", _PINEAPPLE);
            _registerFoodItem(HVC, "foodGrapefruit", _GRAPEFRUIT);
            _registerFoodItem(HVC, "foodPear", _PEAR);
            _registerFoodItem(HVC, "foodCherry", _CHERRIES);
            // foodTofu gets two ids, firm and silken tofu, so either satisfies a foodTofu
            // ingredient.
            _registerFoodItem(HVC, "foodTofu", "firmtofuitem");
            _registerFoodItem(HVC, "foodTofu", "silkentofuitem");
            _registerFoodItem(HVC, "foodCoffeeBean", _COFFEEBEAN);
            _registerFoodItem(HVC, "foodPBJ", _PBJ_SANDWICH);

            // misc
            _registerMiscItem(HVC, "seedPeppercorn", _PEPPERCORN);
            _registerMiscItem(HVC, "seedCelery", "celeryseeditem");
            _registerMiscItem(HVC, "seedMustard", "mustardseeditem");
        }
    }

    /**
     * Fills the kebab and vegetable-nugget ingredient names. The broad main, fill and nugget lists
     * are registered only when fixHVCFoodDictionary is off, while okra and the adventure meats are
     * registered whenever HVC is loaded.
     */
    static final void registerKebabItems(VfpConfig config) {
        if (config.isModLoaded(HVC)) {
            {
                if (!config.fixHVCFoodDictionary()) {
                    // _registerFoodItems takes a whole array under one name; the items variable is
                    // reused for three separate lists.
                    String[] items = new String[]{_BROCCOLI, _EGGPLANT, _SWEETPOTATO, _CAULIFLOWER};
                    _registerFoodItems(HVC, "ingredientKebabMain", items);
                    items = new String[]{_TOMATO, _ONION, _LEEK, _CORN, _BELLPEPPER, _ZUCCHINI, _BRUSSELSPROUTS, _OKRA, _PINEAPPLE};
                    _registerFoodItems(HVC, "ingredientKebabFill", items);
                    items = new String[]{_BROCCOLI, _EGGPLANT, _CAULIFLOWER, _ZUCCHINI, _OKRA};
                    _registerFoodItems(HVC, "ingredientVegNugget", items);
                }
            }
            {
                // okra is always added as a veg nugget ingredient
                String[] items = new String[]{_OKRA};
                _registerFoodItems(HVC, "ingredientVegNugget", items);
            }
            {
                // Ten raw HVC meats go under ingredientKebabAdventure one at a time; the trailing
                // comma in the initializer adds no element.
                String[] items = new String[]{"venisonrawitem", "turkeyrawitem", "duckrawitem", "calamarirawitem", "shrimprawitem", "octopusrawitem", "eelrawitem", "scalloprawitem", "frograwitem", "turtlerawitem", };
                for (String id: items)
                    _registerFoodItem(HVC, "ingredientKebabAdventure", id);
            }
        }
    }

    /**
     * Links HVC item ids to shared ingredient*, portion* and food* names. It also puts many of
     * this mod's own items under HVC-style food* and listAll* names, then calls the four private
     * helpers last. When HVC is not loaded everything is skipped, including those helpers, since
     * they are reached only from here.
     */
    static final void registerCompatibleForgeIds(VfpConfig config) {
        if (config.isModLoaded(HVC)) {
            // Ingredient and portion names go through _registerMiscItem and dish names mostly
            // through _registerFoodItem; foodEggFried gets one of each, a misc fried egg and a
            // food scrambled egg.
            _registerMiscItem(HVC, "ingredientSalt", "saltitem");
            _registerMiscItem(HVC, "ingredientCoconutMilk", "coconutmilkitem");
            _registerMiscItem(HVC, "ingredientMilk", "freshmilkitem");
            _registerMiscItem(HVC, "ingredientCream", "heavycreamitem");
            _registerMiscItem(HVC, "ingredientCheese", "cheeseitem");
            _registerMiscItem(HVC, "ingredientVinegar", "vinegaritem");
            _registerMiscItem(HVC, "ingredientLemonFlavor", "lemonitem");
            _registerMiscItem(HVC, "foodEggFried", "friedeggitem");
            _registerFoodItem(HVC, "foodEggFried", "scrambledeggitem");
            _registerFoodItem(HVC, "foodEggSteamed", "boiledeggitem");
            _registerFoodItem(HVC, "foodGrilledeggplant", "grilledeggplantitem");
            _registerFoodItem(HVC, "ingredientHotPeppers", _CHILIPEPPER);
            _registerMiscItem(HVC, "itemFoodCutter", "cuttingboarditem", true);
            _registerMiscItem(HVC, "portionBroth", "stockitem");
            _registerMiscItem(HVC, "portionMayo", "mayoitem");
            // Raw venison, turkey and duck count as foodGoodMeat; registerSimpleFish adds raw fish
            // to the same name.
            _registerFoodItem(HVC, "foodGoodMeat", "venisonrawitem");
            _registerFoodItem(HVC, "foodGoodMeat", "turkeyrawitem");
            _registerFoodItem(HVC, "foodGoodMeat", "duckrawitem");
            _registerMiscItem(HVC, "ingredientCereal", "oatsitem");
            _registerMiscItem(HVC, "ingredientCereal", _RICE);
            _registerMiscItem(HVC, "ingredientCereal", "barleyitem");
            _registerFoodItem(HVC, "foodLightGreens", _LETTUCE);
            _registerFoodItem(HVC, "foodLightGreens", _SPINACH);
            // foodLightGreens also takes a finished wrap, not only raw leaves, and
            // autorecipeMisc's spring salad recipe accepts any item under this name.
            _registerFoodItem(HVC, "foodLightGreens", "vegetarianlettucewrapitem");
            _registerFoodItem(HVC, "ingredientSunflowerSeeds", "sunflowerseedsitem");
            {
                _registerMiscItem(HVC, "portionOil", "oliveoilitem");
                _registerMiscItem(HVC, "portionOil", "sesameoilitem");
                // Marks cookingoil as present only if nothing has marked it already, so an earlier
                // setting is left as it was.
                if (!config.isPresent("cookingoil"))
                    config.setPresent("cookingoil");
            }
            {
                _registerMiscItem(HVC, "foodFlourCorn", _CORN_MEAL);
                // cornmeal is tied through setPresentAs to foodFlourCorn, the name just given to
                // HVC's corn meal, and again only when not already present.
                if (!config.isPresent("cornmeal"))
                    config.setPresentAs("cornmeal", "foodFlourCorn");
            }
            // From here on, this mod's own items and stacks go under HVC-style names, so an ore
            // recipe asking for these names can take them.
            OreDictionary.registerOre("flourEqualswheat", VfpObj.Flour_Portion_obj);
            OreDictionary.registerOre("foodFriedegg", VfpObj.Fried_Egg_obj);
            OreDictionary.registerOre("foodFriedegg", VfpObj.Fried_Eggwhite_obj);
            OreDictionary.registerOre("foodBoiledegg", VfpObj.Steamed_Egg_obj);
            OreDictionary.registerOre("foodCocoapowder", FoodPowders.get(COCOA, 1));
            OreDictionary.registerOre("foodMushroompowder", FoodPowders.get(MUSHROOM, 1));
            // WILDCARD_VALUE makes the stack match every metadata value of Broth_Jar_obj, so all
            // its variants count as foodStock; the seed oil jar, cookies and fizzy drinks below
            // use the same form.
            OreDictionary.registerOre("foodStock", new ItemStack(Broth_Jar_obj, 1, OreDictionary.WILDCARD_VALUE));
            OreDictionary.registerOre("foodVinegar", FoodPowders.get(VINEGAR, 1));
            // Hands the cuttingboarditem name and Flint_Cutter_obj to VfpCutterItem, which does
            // the registering itself.
            VfpCutterItem.registerAllUnderDictEntry("cuttingboarditem", Flint_Cutter_obj);
            OreDictionary.registerOre("foodNaan", Breads.flat(1));
            OreDictionary.registerOre("foodChocolatemilk", MilkDrinks.other(COCOA, 1));
            {
                // findType returns null when there is no coffee powder type, and then foodCoffee
                // gets no entry from this mod.
                FoodPowders.Type coffee = FoodPowders.findType("coffee");
                if (coffee != null)
                    OreDictionary.registerOre("foodCoffee", FoodPowders.get(coffee, 1));
            }
            OreDictionary.registerOre("foodOliveoil", new ItemStack(Seedoil_Jar_obj, 1, OreDictionary.WILDCARD_VALUE));
            OreDictionary.registerOre("foodMayo", Portion_Mayo_obj);
            OreDictionary.registerOre("foodBubblywater", Water.fizzy(1));

            OreDictionary.registerOre("foodFriedonions", Caramelized_Alliums_obj);
            OreDictionary.registerOre("foodGlazedcarrots", Glazed_Carrots_obj);
            OreDictionary.registerOre("foodApplejelly", Apple_Jelly_obj);

            // Water and Juices register their own items under listAllwater and listAlljuice; the
            // water bowl is added separately right after.
            Water.registerAllUnderDictEntry("listAllwater");
            OreDictionary.registerOre("listAllwater", Bowl_Water_obj);
            Juices.registerAllUnderDictEntry("listAlljuice");
            OreDictionary.registerOre("listAllmilk", MilkDrinks.plain(1));
            OreDictionary.registerOre("listAllmilk", Bowl_Milk_obj);
            OreDictionary.registerOre("listAllheavycream", MilkDrinks.heavy(1));
            // Raw and cooked forms of the same animals go under listAllmeatraw and
            // listAllmeatcooked; Spam contributes one raw and two cooked stacks.
            OreDictionary.registerOre("listAllmeatraw", Wolf_Raw_obj);
            OreDictionary.registerOre("listAllmeatraw", Horse_Raw_obj);
            OreDictionary.registerOre("listAllmeatraw", Bat_Raw_obj);
            OreDictionary.registerOre("listAllmeatraw", Llama_Raw_obj);
            OreDictionary.registerOre("listAllmeatraw", Bear_Raw_Prepped_obj);
            OreDictionary.registerOre("listAllmeatraw", Spam.raw(1));
            OreDictionary.registerOre("listAllfishraw", Squid_Raw_obj);
            OreDictionary.registerOre("listAllfishraw", Guardian_Raw_obj);
            OreDictionary.registerOre("listAllmeatcooked", Wolf_Cooked_obj);
            OreDictionary.registerOre("listAllmeatcooked", Horse_Cooked_obj);
            OreDictionary.registerOre("listAllmeatcooked", Bat_Cooked_obj);
            OreDictionary.registerOre("listAllmeatcooked", Llama_Cooked_obj);
            OreDictionary.registerOre("listAllmeatcooked", VfpObj.Bear_Cooked_obj);
            OreDictionary.registerOre("listAllmeatcooked", Spam.roasted(1));
            OreDictionary.registerOre("listAllmeatcooked", Spam.steamed(1));
            OreDictionary.registerOre("listAllfishcooked", Squid_Cooked_obj);
            OreDictionary.registerOre("listAllfishcooked", Guardian_Cooked_obj);
            // Fish sausages join the cooked-fish list in both grilled and steamed forms.
            OreDictionary.registerOre("listAllfishcooked", Sausages.grilled_fish(1));
            OreDictionary.registerOre("listAllfishcooked", Sausages.steamed_fish(1));

            OreDictionary.registerOre("listAllmushroom", VfpObj.Fungi_Purged_obj);
            OreDictionary.registerOre("listAllfruit", VfpObj.Raftugli_Fruit_obj);
            // Roasted vegetable portions count as green veggies and are also an input of the
            // spring salad recipe in autorecipeMisc.
            OreDictionary.registerOre("listAllgreenveggie", Portion_Roasted_Veg_obj);
            OreDictionary.registerOre("listAllgreenveggie", EdibleCactus.roasted_slice(1));
            OreDictionary.registerOre("listAllnutbutter", Sunbutter_Jar_obj);
            OreDictionary.registerOre("listAllcookie", new ItemStack(VfpObj.SimpleCookies_obj, 1, OreDictionary.WILDCARD_VALUE));
            OreDictionary.registerOre("listAllsoda", new ItemStack(VfpObj.FizzyDrinks_obj, 1, OreDictionary.WILDCARD_VALUE));

            // These helpers do not test for HVC themselves, so they rely on running inside this
            // guarded block; only registerGreenLitter adds its own PNK test.
            registerGreenLitter(config);
            registerSimpleFish(config);
            registerPremadeSandwiches(config);
            registerDeckerIngredients(config);
        }
    }

    /**
     * Looks up HVC's white mushroom once and skips everything if the lookup returns null.
     * ingredientMushroom and ingredientKebabFill are always added, foodMushroom only with the fix
     * switch on, and greenLitterFungi only with PNK loaded.
     */
    static final void registerMushrooms(VfpConfig config) {
        if (config.isModLoaded(HVC)) {
            Item m = HVC.item("whitemushroomitem");
            if (m != null) {
                if (config.fixHVCFoodDictionary())
                    OreDictionary.registerOre("foodMushroom", m);
                OreDictionary.registerOre("ingredientMushroom", m);
                OreDictionary.registerOre("ingredientKebabFill", m);
                if (config.isModLoaded(PNK))
                    OreDictionary.registerOre("greenLitterFungi", m);
            }
        }
    }
    
    /**
     * Cooked venison goes under two names, while raw venison gets only foodRedMeat here;
     * registerCompatibleForgeIds and registerKebabItems give it further names.
     */
    static void registerRedMeat(VfpConfig config) {
        if (config.isModLoaded(HVC)) {
            _registerFoodItem(HVC, "foodRedMeat", "venisonrawitem");
            _registerFoodItem(HVC, "foodRedMeatCooked", "venisoncookeditem");
            _registerFoodItem(HVC, "foodNativeGameMeatCooked", "venisoncookeditem");
        }
    }

    /**
     * Adds up to six shapeless recipes, each only when its HVC item resolves; m is reassigned by
     * every test, so each recipe uses the item found in its own condition. String inputs such as
     * additiveDrying and toolSkillet are ore dictionary names, and each registry name built with r
     * must be unique within the recipe registry.
     */
    static final void autorecipeMisc(VfpConfig config, IForgeRegistry<IRecipe> recipes) {
        if (config.isModLoaded(HVC)){
            Item m;
            // Passing m twice means two HVC cocoa powders make one COCOA food powder.
            if ((m=HVC.item("cocoapowderitem")) !=null)
                recipes.register(new ShapelessOreRecipe(null, FoodPowders.get(COCOA, 1),m,m).setRegistryName(r("foodpowder_cocoa_from_hvc")));
            // The cream item plus Our_Empty_Bottle_obj gives one heavy milk drink, so the bottle
            // is consumed as an input.
            if ((m=HVC.item("heavycreamitem")) !=null)
                recipes.register(new ShapelessOreRecipe(null, MilkDrinks.heavy(1),m,Our_Empty_Bottle_obj).setRegistryName(r("bottled_cream_from_hvc")));
            if ((m=HVC.item("freshmilkitem")) !=null)
                recipes.register(new ShapelessOreRecipe(null, FoodPowders.get(MILK, 1),m,"additiveDrying").setRegistryName(r("foodpowder_milk_from_hvc")));
            // Here the HVC item is the output: skillet, butter and Cheese_Sandwich_obj make HVC's
            // grilled cheese; the spring salad and salted seeds below also produce HVC items.
            if ((m=HVC.item("grilledcheeseitem")) !=null)
                recipes.register(new ShapelessOreRecipe(null, m,"toolSkillet", "foodButter", Cheese_Sandwich_obj).setRegistryName(r("grilled_cheese_sandwich_hvc_style")));
            if ((m=HVC.item("springsaladitem")) !=null)
                recipes.register(new ShapelessOreRecipe(null, new ItemStack(m),Portion_Roasted_Veg_obj,"foodLightGreens").setRegistryName(r("spring_salad_hvc_style")));
            if ((m=HVC.item("saltedsunflowerseedsitem")) !=null) {
                // One stack object fills three input slots, so the recipe needs three roasted
                // sunflower seeds plus a small salt portion.
                ItemStack sunflowerseeds = RoastedSeeds.sunflower(1);
                recipes.register(new ShapelessOreRecipe(null, m,"portionSaltSmall", sunflowerseeds, sunflowerseeds, sunflowerseeds).setRegistryName(r("roasted_seeds_sunflower_hvc_style")));
            }
        }
    }
    
    /**
     * Acts only when PNK is loaded. Each id is resolved through
     * MinecraftGlue.ModIntegration.HARVESTCRAFT rather than HVC, and ids that resolve to null are
     * skipped, so an absent seed never stops the rest.
     */
    private static void registerGreenLitter(VfpConfig config) {
        if (config.isModLoaded(PNK)) {
            // 37 ids; the trailing numbers mark positions in the array. The last entry is the
            // peppercorn item itself rather than a seed id, matching its seedPeppercorn entry in
            // fixFoodDictionary.
            String[] items = new String[]{
                       "cornseeditem",         //0
                       "broccoliseeditem",
                       "chilipepperseeditem",
                       "spinachseeditem", 
                       "grapeseeditem",
                       "peanutseeditem",
                       "onionseeditem",        //6
                       "strawberryseeditem",
                       "leekseeditem",
                       "tomatoseeditem",       //9
                       "garlicseeditem",
                       "celeryseeditem",       // 11

                       "coffeeseeditem",       // 12

                       "cabbageseeditem",      //13
                       "eggplantseeditem",     //14
                       "okraseeditem", 
                       "brusselsproutseeditem",
                       "pineappleseeditem",    //17
                       "oatsseeditem",
                       "riceseeditem",
                       "cauliflowerseeditem",
                       "zucchiniseeditem",
                       "blueberryseeditem", 
                       "barleyseeditem",
                       "sweetpotatoseeditem",
                       "cantaloupeseeditem",
                       "gingerseeditem",
                       "soybeanseeditem",
                       "scallionseeditem",
                       "lettuceseeditem",
                       "wintersquashseeditem",
                       "cucumberseeditem",
                       "ryeseeditem",
                       "blackberryseeditem",
                       "raspberryseeditem",
                       "rutabagaseeditem",
                       _PEPPERCORN,
                      };
            for (String id: items) {
                Item seed = MinecraftGlue.ModIntegration.HARVESTCRAFT.item(id);
                if (seed != null)
                    OreDictionary.registerOre("greenLitterSeeds", seed);
            }
        }
    }

    /**
     * Runs whether or not PNK is loaded: every resolved raw fish among the twelve goes under
     * foodSimpleFish and foodGoodMeat. With PNK loaded, those fish also become squidBait, and four
     * further raw catches are added only as squidBait.
     */
    private static void registerSimpleFish(VfpConfig config) {
        String[] items = new String[]{
                "bassrawitem", 
                "carprawitem", 
                "catfishrawitem", 
                "charrrawitem", 
                "grouperrawitem", 
                "herringrawitem", 
                "perchrawitem", 
                "snapperrawitem", 
                "tilapiarawitem", 
                "troutrawitem", 
                "tunarawitem", 
                "walleyerawitem"
              };

        // Read once so the fish loop and the extra-bait block below use the same answer.
        boolean bait_register = config.isModLoaded(PNK);
        for (String id: items) {
            Item fish = MinecraftGlue.ModIntegration.HARVESTCRAFT.item(id);
            if (fish != null) {
                OreDictionary.registerOre("foodSimpleFish", fish);
                OreDictionary.registerOre("foodGoodMeat", fish);
                if (bait_register)
                    OreDictionary.registerOre("squidBait", fish);
            }
        }
        if (bait_register) {
            String[] other = new String[] { "mudfishrawitem", "jellyfishrawitem", "crayfishrawitem", "crabrawitem", };
            for (String id: other) {
                Item o2 = MinecraftGlue.ModIntegration.HARVESTCRAFT.item(id);
                if (o2 != null)
                    OreDictionary.registerOre("squidBait", o2);
            }
        }
    }

    /**
     * Registers prepared HVC dishes as sandwich breads, kebabs, cooked proteins and condiments.
     * config is not consulted; the HVC check happens in the caller. The local constants name the
     * three dictionary entries that are reused many times below.
     */
    private static void registerDeckerIngredients(VfpConfig config) {
        final String CONDIMENT="ingredientCondiment";
        final String READY="foodProteinCooked";
        final String WHOLECHICKEN="foodChickenCooked";

        _registerFoodItem(HVC, "foodBreadSandwich", "toastitem");
        _registerFoodItem(HVC, "foodBreadSandwich", "garlicbreaditem");

        _registerFoodItem(HVC, "foodKebabGoodMeat", "lambkebabitem");
        _registerFoodItem(HVC, "foodKebabVeggie", "grilledskewersitem");
        _registerFoodItem(HVC, "foodKebabVeggie", "friedgreentomatoesitem");
        _registerFoodItem(HVC, "foodKebabVeggie", "cantonesegreensitem");

        _registerFoodItem(HVC, READY, "meatloafitem");
        _registerFoodItem(HVC, READY, "friedeggitem");
        _registerFoodItem(HVC, READY, "boiledeggitem");
        _registerFoodItem(HVC, READY, "omeletitem");
        _registerFoodItem(HVC, READY, "eggsaladitem");
        _registerFoodItem(HVC, READY, "deviledeggitem");
        _registerFoodItem(HVC, READY, "chickenparmasanitem");
        _registerFoodItem(HVC, READY, "stuffedeggplantitem");
        _registerFoodItem(HVC, READY, "spicymustardporkitem");
        _registerFoodItem(HVC, READY, "spicygreensitem");
        _registerFoodItem(HVC, READY, "epicbaconitem");
        _registerFoodItem(HVC, READY, "bakedhamitem");
        _registerFoodItem(HVC, READY, "porksausageitem");
        _registerFoodItem(HVC, READY, "porklettucewrapitem");
        _registerFoodItem(HVC, READY, "breadedporkchopitem");
        _registerFoodItem(HVC, READY, "apricotglazedporkitem");
        _registerFoodItem(HVC, READY, "creeperwingsitem");
        _registerFoodItem(HVC, READY, "netherwingsitem");
        _registerFoodItem(HVC, READY, "mushroomsteakitem");
        _registerFoodItem(HVC, READY, "garlicsteakitem");
        _registerFoodItem(HVC, READY, "stuffedduckitem");
        _registerFoodItem(HVC, READY, "liverandonionsitem");
        _registerFoodItem(HVC, READY, "cookedtofaconitem");
        _registerFoodItem(HVC, READY, "cookedtofeakitem");
        _registerFoodItem(HVC, READY, "cookedtofishitem");
        _registerFoodItem(HVC, READY, "cookedtofeegitem");
        _registerFoodItem(HVC, READY, "cookedtofuttonitem");
        _registerFoodItem(HVC, READY, "cookedtofickenitem");
        _registerFoodItem(HVC, READY, "cookedtofabbititem");
        _registerFoodItem(HVC, READY, "cookedtofurkeyitem");
        _registerFoodItem(HVC, READY, "cookedtofabbititem");
        _registerFoodItem(HVC, READY, "cookedtofenisonitem");
        _registerFoodItem(HVC, READY, "cookedtofuduckitem");

        {
            // Each whole-chicken dish is registered twice: once as a ready protein and once under
            // foodChickenCooked.
            String[] items = new String[] {                        
                    "roastchickenitem",
                    "garlicchickenitem",
                    "tomatoherbchickenitem",
                    "orangechickenitem",
                    "gingerchickenitem",
                    "lemonchickenitem", 
            };
            for (String id: items) {
                _registerFoodItem(HVC, READY, id);
                _registerFoodItem(HVC, WHOLECHICKEN, id);
            }
        }
        
        // Condiments use _registerMiscItem, unlike the dishes above, which use _registerFoodItem.
        _registerMiscItem(HVC, CONDIMENT, "mayoitem");
        _registerMiscItem(HVC, CONDIMENT, "blackpepperitem");
        _registerMiscItem(HVC, CONDIMENT, "friedonionsitem");
        _registerMiscItem(HVC, CONDIMENT, "ketchupitem");
        _registerMiscItem(HVC, CONDIMENT, "mustarditem");
        _registerMiscItem(HVC, CONDIMENT, "saladdressingitem");
        _registerMiscItem(HVC, CONDIMENT, "picklesitem");
        _registerMiscItem(HVC, CONDIMENT, "sweetpickleitem");
        _registerMiscItem(HVC, CONDIMENT, "gravyitem");
        _registerMiscItem(HVC, CONDIMENT, "guacamoleitem");
        _registerMiscItem(HVC, CONDIMENT, "kimchiitem");
        _registerMiscItem(HVC, CONDIMENT, "sweetandsoursauceitem");
        _registerMiscItem(HVC, CONDIMENT, "mangochutneyitem");
        _registerMiscItem(HVC, CONDIMENT, "hoisinsauceitem");
        _registerMiscItem(HVC, CONDIMENT, "hotsauceitem");
        _registerMiscItem(HVC, CONDIMENT, "mangochutneyitem"); //dupe?!
    }

    /**
     * Puts the _PBJ_SANDWICH id and 43 further HVC sandwich, burger, taco and jelly-sandwich ids
     * under foodSandwich; config is not read.
     */
    private static void registerPremadeSandwiches(VfpConfig config) {
        final String SANDWICH="foodSandwich";

        _registerFoodItem(HVC, SANDWICH, _PBJ_SANDWICH);

        String[] items = new String[]{
               "footlongitem",
               "mcpamitem",
               "chickensandwichitem", 
               "leafychickensandwichitem", 
               "hotdogitem",
               "bltitem",
               "hamburgeritem",
               "cheeseburgeritem",
               "baconcheeseburgeritem",
               "baconmushroomburgeritem",
               "deluxecheeseburgeritem",
               "onionhamburgeritem",
               "coleslawburgeritem",
               "beetburgeritem",
               "fishsandwichitem",
               "leafyfishsandwichitem",
               "tacoitem",
               "randomtacoitem",
               "fishtacoitem",
               "beanburritoitem",
               "avocadoburritoitem",
               "steakfajitaitem",
               "sausagerollitem",
               "sausagebeanmeltitem",
               "toastsandwichitem",
               "salmonpattiesitem",
               "montecristosandwichitem",
               "enchiladaitem",
               "bbqpulledporkitem",
               "toastedwesternitem",

               "applejellysandwichitem",
               "blueberryjellysandwichitem",
               "cherryjellysandwichitem",
               "peachjellysandwichitem",
               "apricotjellysandwichitem",
               "strawberryjellysandwichitem",
               "watermelonjellysandwichitem",
               "mangojellysandwichitem",
               "raspberryjellysandwichitem",
               "blackberryjellysandwichitem",
               "plumjellysandwichitem",
               "honeysandwichitem",

               "takoyakiitem"
        };

        for (String id: items)
            _registerFoodItem(HVC, SANDWICH, id);
    }

    // ------------------------------------------------------ [Packaged] >-------
    //
    static final void registerPackagedFoods(VfpConfig config) {
        // Nothing is built when HVC is absent, since every row looks up an HVC item id.
        if (!config.isModLoaded(HVC))
            return;
        // Every packaged food here uses BULK_STACK capacity.
        final VfpCapacity BULK = VfpCapacity.BULK_STACK;
        final String T = "_T", F = "_F";
        // Flat table read four entries per row: packaged-food type name, HVC item id, name for the
        // packaged food, and the T or F flag. A new row must add exactly four strings; otherwise
        // later rows shift and t+3 can run past the end of the array.
        final String[] items = new String[]{
                "fruit", "strawberryitem", "strawberries", F,
                "fruit", "blueberryitem", "blueberries", F,
                "fruit", "peanutitem", "peanuts", F,
                "fruit", "grapeitem", "grapes", T,
                "vegetable", "cornitem", "corn", F,
                "vegetable", "broccoliitem", "broccoli", F,
                "vegetable", "spinachitem", "spinach", F,
                "vegetable", "tomatoitem", "tomatoes", F,
                "vegetable", "eggplantitem", "eggplant", F,
                "bakery", "pbandjitem", "sandwich_pbj", F,
                "general", "bamboosteamedriceitem", "precooked_rice", T,
            };
        // With 11 rows, t takes the values 0, 4, …, 40. Example: t=12 reads "fruit", "grapeitem",
        // "grapes", T, so a fruit PackagedFood named grapes is built from grapeitem and, because
        // its flag is T, passed to CartonsBuildHelper.exclude.
        for (int t=0;t<items.length;t+=4) {
            // The first entry of each row must match a PackagedFood.Type constant name exactly.
            PackagedFood.Type ctype = PackagedFood.Type.valueOf(items[t]);
            // pf is built for every row, but only the T rows hand it onward here.
            PackagedFood pf = new PackagedFood(ctype.name(), items[t+2], new LikeFood(Integrations.HVC.itemid(items[t+1])), null, null, BULK);
            String flags = items[t+3];
            // The flag entries are the T and F locals themselves, so == compares references and is
            // true exactly for the rows written with T, here grapes and precooked_rice.
            if (flags == T) {
                CartonsBuildHelper.exclude(ctype, pf);
            }
        }
    }

    /**
     * Item id strings shared by the methods above. Two names can hold the same id: _CHILIS and
     * _CHILIPEPPER are both chilipepperitem, so editing one leaves the other unchanged.
     */
    private static final String
              _CORN = "cornitem"
            , _RICE = "riceitem"
            , _CABBAGE = "cabbageitem"
            , _SOYBEAN = "soybeanitem"
            , _SWEETPOTATO = "sweetpotatoitem"
            , _AVOCADO = "avocadoitem"
            , _CINNAMON = "cinnamonitem"
            , _NUTMEG = "nutmegitem"
            , _GINGER = "gingeritem"
            , _TOMATO = "tomatoitem"
            , _CELERY = "celeryitem"
            , _ONION = "onionitem"
            , _GARLIC = "garlicitem"
            , _LEEK = "leekitem"
            , _CUCUMBER = "cucumberitem"
            , _BELLPEPPER = "bellpepperitem"
            , _PEPPERCORN = "peppercornitem"
            , _CHILIS = "chilipepperitem"
            , _SCALLIONS = "scallionitem"
            , _SQUASH = "wintersquashitem"
            , _CHILIPEPPER = "chilipepperitem"

            , _EGGPLANT = "eggplantitem"
            , _BROCCOLI = "broccoliitem"
            , _CAULIFLOWER = "caulifloweritem"
            , _ZUCCHINI = "zucchiniitem"
            , _GREENBEANS = "beanitem"
            , _BEETS = "beetitem"
            , _SPINACH = "spinachitem"
            , _BRUSSELSPROUTS = "brusselsproutitem"
            , _OKRA = "okraitem"

            , _GRAPES = "grapeitem"
            , _STRAWBERRY = "strawberryitem"
            , _BLUEBERRY = "blueberryitem"
            , _KIWI = "kiwiitem"
            , _PEANUTS = "peanutitem"
            , _MANGO = "mangoitem"
            , _LIME = "limeitem"
            , _LEMON = "lemonitem"
            , _ORANGE = "orangeitem"
            , _COCONUT = "coconutitem"
            , _PAPAYA = "papayaitem"
            , _PLUM = "plumitem"
            , _BANANA = "bananaitem"
            , _CANTALOUPE = "cantaloupeitem"
            , _PINEAPPLE = "pineappleitem"
            , _GRAPEFRUIT = "grapefruititem"
            , _PEAR = "pearitem"
            , _CHERRIES = "cherryitem"
            , _LETTUCE = "lettuceitem"
            , _COFFEEBEAN = "coffeebeanitem"

            , _PBJ_SANDWICH = "pbandjitem"
            , _COOKED_RICE = "bamboosteamedriceitem"
            , _CORN_MEAL = "cornmealitem"

            , _T = "_T", _F = "_F"
            ;

}
