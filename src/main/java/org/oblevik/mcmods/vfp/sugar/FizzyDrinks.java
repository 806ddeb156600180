package org.oblevik.mcmods.vfp.sugar;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.agents.FoodPowders;
import org.oblevik.mcmods.vfp.agents.Water;
import org.oblevik.mcmods.vfp.common.Ingredient;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpLiquidMultiItem;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpTransientVariant;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.common.VfpVariantSet;
import org.oblevik.mcmods.vfp.core.VfpBuilder;

/**
 * Class handles all of the fizzy drinks (just flavored versions at the moment) -
 * including both recipe and variant type (flavor) creation.
 *
 * @see #register(FoodPowders.Type)
 * @see #register(Ingredient)
 */
public final class FizzyDrinks extends VfpLiquidMultiItem {

    /**
     * Applies only to good effects; bad ones keep the inherited duration.
     */
    private static int BUZZED_EFFECT_DURATION_SECS = 90;

    private static final List<Ingredient> VARIANT_FLAVORS = new ArrayList<>();

    static VfpVariant[] VARIANT_ARRAY;

   /**
    * Registers a new flavor to be part of flavored Fizzy Drinks.
    *
    * @param flavor flavor to add to supported flavors.
    *
    * @return <i>true</i> if added to flavors array, <i>false</i> if not.
    *
    * @see #register(FoodPowders.Type)
    */
    public static final synchronized boolean register(final Ingredient flavor) {
        // Only flavors registered before makeObjects() become variants, because the variant array
        // is built once.
        return register(flavor, VARIANT_FLAVORS, "fizzy drinks");
    }

   /**
    * Converts a food powder type to a named drink flavor and registers it
    * as a flavored drink internally.
    *
    * @param flavor powder to use as source for sub-item id.
    *
    * @return <i>true</i> if added, <i>false</i> if not.
    *
    * @see #register(Ingredient)
    */
    public static final synchronized boolean register(final FoodPowders.Type flavor) {
        Validate.notNull(flavor, "A non-null flavor is required for a fizzy drink");
        String name;
        // These powders go by drink names; any other type uses its lowercased type name.
        if (flavor==FoodPowders.Type.CARROT)
            name = "orange";
        else if (flavor==FoodPowders.Type.COCOA)
            name = "cola";
        else if (flavor==FoodPowders.Type.DANDELION)
            name = "dandy";
        else if (flavor==FoodPowders.Type.POPPY)
            name = "poppy";
        else if (flavor==FoodPowders.Type.CACTUS)
            name = "klingon";
        else
            name = flavor.name_lowercased();
        return register(FoodPowders.toIngredient(flavor, FoodPowders.Usage.DRINK_FLAVOR, name));
    }

    private static final VfpVariantSet VARIANT_SET = new VfpLiquidMultiItem.VariantSet(VfpOid.FizzyDrink, FizzyDrinks.class) {
        @Override protected VfpVariant[] declaredVariants() {
            // VARIANT_ARRAY is filled only by makeObjects(), so the set must not be asked for
            // variants before then.
            assert VARIANT_ARRAY != null;
            return VARIANT_ARRAY;
        }
    };

    private static FizzyDrinks INSTANCE;  // multi: one object, many items

    private static ItemStack[] TYPED_INSTANCES = null;

    public FizzyDrinks(VfpOid oid, CreativeTabs tab) { super(oid, VARIANT_SET, tab); }

    @Override protected ItemStack getNewEmptyContainer() { return new ItemStack(VfpObj.Our_Empty_Bottle_obj); }

    @Override protected VfpCapacity getItemMaxStackSize() { return VfpConfig.getInstance().maxDrinksStackCapacity(super.getItemMaxStackSize()); }

    @Override protected int getPotionEffectDurationSecs(boolean good) { return good? BUZZED_EFFECT_DURATION_SECS :super.getPotionEffectDurationSecs(good); }

    @Override
    protected Integer getVariantColorFromMeta(VfpVariant itemVariant, Ingredient variantInfo, int renderPass) {
        Integer colorValue = super.getVariantColorFromMeta(itemVariant, variantInfo, renderPass);
        // Used when the parent gives no color for a variant.
        if (colorValue==null) colorValue = 0x83C3;  // blue
        return colorValue;
    }

    /**
     * Make the Fizzy Drinks item for current set of variants.
     *
     * @return register'able instance -- or <i>null</i> if no variants have
     *         been registered.
     *
     * @see #addDictionaryEntries()
     * @see #buildRecipes(IForgeRegistry)
     * @see #register(Ingredient)
     */
    public static final FizzyDrinks makeObjects() {
        // Builds only once, and only if a flavor was registered. Otherwise this returns null and
        // the dictionary and recipe steps do nothing.
        if (INSTANCE==null && VARIANT_FLAVORS.size()>0) {
            List<VfpVariant> variants = new ArrayList<VfpVariant>(41);
            String typeName = VARIANT_SET.typeName();
            for (final Ingredient ingredient : VARIANT_FLAVORS) {
                // Disabled flavors still become variants, so their metadata stays valid, but they
                // get no food type, no dictionary entry and no recipe.
                LikeFood like = ingredient.isEnabled()? LikeFood.hardened_sugar : null;
                variants.add(new VfpTransientVariant(ingredient.id(), typeName, like, ingredient, null, VARIANT_SET));
            }
            // Assigned before the item is built, since the variant set hands back this array and
            // asserts that it is set.
            VARIANT_ARRAY = variants.toArray(VfpVariant.EMPTY_ARRAY);
            INSTANCE = VfpBuilder.newMultiItem(VfpOid.FizzyDrink, FizzyDrinks.class);
        }
        return INSTANCE;
    }

    /**
     * Add ore dictionary entries for all enabled Fizzy Drink types. If the
     * object is not currently available, nothing is done.
     *
     * @see #makeObjects()
     */
    public static void addDictionaryEntries() {
        if (INSTANCE!=null) {
            for (final Ingredient ingredient : VARIANT_FLAVORS) {
                if (ingredient.isEnabled()) {
                    // The ingredient id doubles as the item metadata.
                    ItemStack a_fizzy_drink = new ItemStack(INSTANCE, 1, ingredient.id());
                    OreDictionary.registerOre("foodDrink", a_fizzy_drink);
                }
            }
        }
    }

    /**
     * Build the core Fizzy Drinks recipes into Forge Registry. These recipes
     * turn carbonated water into a flavored fizzy drink in a bottle.
     * <ol>
     *   <li>No builds if object not present or already built.</li>
     *   <li>Carbonated water recipe.</li>
     *   <li>Fizzy Drink variant recipes.</li>
     * </ol>
     *
     * @see #makeObjects()
     * @see #register(Ingredient)
     */
    public static final void buildRecipes(IForgeRegistry<IRecipe> recipes) {
        // TYPED_INSTANCES marks completion, so recipes are registered once, and only after
        // makeObjects() has produced an item.
        if (INSTANCE != null && TYPED_INSTANCES == null) {
            List<ItemStack> instances = new ArrayList<ItemStack>(41);

            ItemStack water_bottle = Water.fizzy(4);

            // Four empty bottles plus a large water portion, baking soda and vinegar give four
            // bottles of carbonated water.
            recipes.register(new ShapedOreRecipe
                    (null
                    ,water_bottle.func_77946_l()
                    ,"Wsv"
                    ,"bb "
                    ,"bb "
                    ,'s', VfpObj.Baking_Soda_obj
                    ,'v', FoodPowders.get(FoodPowders.Type.VINEGAR, 1)
                    ,'b', "itemEmptyBottle"
                    ,'W', "portionWaterLarge"
            ).setRegistryName(ModInfo.r("bottled_carbonated_water")));
            // Cut to one only after the recipe above is registered, so the same stack can serve as
            // the single-bottle ingredient in every flavor recipe below.
            MinecraftGlue.ItemStacks_setSize(water_bottle,1);

            for (int i=0; i<FizzyDrinks.VARIANT_ARRAY.length; ++i) {
                VfpVariant current = FizzyDrinks.VARIANT_ARRAY[i];
                Ingredient ingredient = current.datadata(Ingredient.class);

                // Every variant is kept, enabled or not; only enabled ones get a recipe.
                instances.add(new ItemStack(INSTANCE, 1, ingredient.id()));

                if (ingredient.isEnabled()) {
                    ItemStack a_fizzy_drink = new ItemStack(INSTANCE, 1, ingredient.id());
                    // Classifier ingredients match by ore name, others by their concrete item.
                    Object recipeitem = ingredient.isClassifier()? ingredient.recipeitemName() : ingredient.recipeitem();
                    recipes.register(new ShapedOreRecipe
                            (null
                            ,a_fizzy_drink
                            ,"xf"
                            ,"b "
                            ,'x', recipeitem
                            ,'f', VfpObj.Fizzing_Agent_obj
                            ,'b', water_bottle
                    ).setRegistryName(ModInfo.r("fizzydrink_"+ingredient.name())));
                }
            }

            TYPED_INSTANCES = instances.toArray(new ItemStack[0]);
        }
    }

    public static final VfpVariantSet variants() { return VARIANT_SET; }
}
