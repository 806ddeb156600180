/*
 * Defines one multi-variant tea drink item that has a variant for each registered flavor
 * ingredient, with the flavor's id as the item meta. Flavors must be registered before makeObjects
 * runs, because makeObjects turns the flavor list into VARIANT_ARRAY and creates the single
 * INSTANCE. addDictionaryEntries and buildRecipes depend on that instance and do nothing while it
 * is null. Any flavor whose name contains the milky marker is curative: its recipe uses a
 * heavy-cream bottle, it is listed as foodCurative, and drinking it removes bad potion effects.
 */
package org.oblevik.mcmods.vfp.milk;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.agents.FoodPowders;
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
import org.oblevik.mcmods.vfp.core.VfpRewards;

/**
 * Multi-item tea drinks.
 * <p> For info on the unified milk drinks type see {@link MilkDrinks}.
 *
 */
public final class TeaDrinks extends VfpLiquidMultiItem {

    /**
     * Matching is a plain substring test, so the marker can appear anywhere in an ingredient name.
     */
    private static final String _MILKY_MARKER = "milky";
    /**
     * The last fallback tint, used only when neither VARIANT_COLORS nor the superclass gives a
     * color.
     */
    private static final int GENERIC_TEADRINK_COLOR = 0x647D32;

    /**
     * Meta id of the bush-tea variant, set in makeObjects. bush() treats any negative value as
     * meaning there is no bush tea.
     */
    private static int _BUSH_TEA = -1;

    /**
     * The order of registration here is the order of VARIANT_ARRAY and of recipe building.
     */
    private static final List<Ingredient> VARIANT_FLAVORS = new ArrayList<Ingredient>();
    /**
     * Only flavors registered with a positive color get an entry.
     */
    private static final Map<Ingredient,Integer> VARIANT_COLORS = new Hashtable<Ingredient,Integer>();

    /**
     * The inherited register decides whether the flavor is accepted. The color is stored only when
     * the flavor is accepted and colorValue > 0, so -1 or 0 leaves the flavor on the fallback
     * colors.
     */
    public static final synchronized boolean register(final Ingredient flavor, final int colorValue) {
        final boolean registered = register(flavor,VARIANT_FLAVORS,"tea drinks");
        if (registered && (colorValue > 0)) VARIANT_COLORS.put(flavor,colorValue);
        return registered;
    }

    /**
     * Register uniquely-flavored drinks with the default color.
     */
    public static final synchronized boolean register(final FoodPowders.Type flavor) {
        // Null fails here with this message, before name_lowercased could be called on it.
        Validate.notNull(flavor,"A non-null flavor is required for a tea drink");
        final String name = flavor.name_lowercased();
        // Passes -1 as the color so the flavor gets no VARIANT_COLORS entry.
        return register(FoodPowders.toIngredient(flavor,FoodPowders.Usage.DRINK_FLAVOR,name),-1);
    }

    /**
     * Null until makeObjects fills it.
     */
    static VfpVariant[] VARIANT_ARRAY;

    /**
     * declaredVariants reads VARIANT_ARRAY when called. The assert (only with assertions enabled)
     * reports a call made before makeObjects.
     */
    private static final VfpVariantSet VARIANT_SET = new VariantSet(VfpOid.TeaDrink,TeaDrinks.class) {
        @Override protected VfpVariant[] declaredVariants() {
            assert(VARIANT_ARRAY!=null);
            return VARIANT_ARRAY;
        }
    };

    /**
     * Set only by makeObjects. It stays null if no flavors were registered.
     */
    private static TeaDrinks INSTANCE;

    public TeaDrinks(final VfpOid oid,final CreativeTabs tab) {
        super(oid,VARIANT_SET,tab);
    }

    @Override protected ItemStack getNewEmptyContainer() {
        return new ItemStack(VfpObj.Our_Empty_Bottle_obj);
    }

    @Override protected VfpCapacity getItemMaxStackSize() {
        return VfpConfig.getInstance().maxDrinksStackCapacity(super.getItemMaxStackSize());
    }

    //item-display methods
    //--------------------

    @Override
    protected Integer getVariantColorFromMeta(final VfpVariant type, final Ingredient ingredient, final int renderPass) {
        // Colors are looked up in order: registered color, then superclass color, then
        // GENERIC_TEADRINK_COLOR. A flavor registered with -1 skips the first step.
        Integer colorValue = VARIANT_COLORS.get(ingredient);
        if (colorValue==null) {
            colorValue = super.getVariantColorFromMeta(type,ingredient,renderPass);
            if (colorValue==null) colorValue = Integer.valueOf(GENERIC_TEADRINK_COLOR);
        }
        return colorValue;
    }

    //micellaneous-item methods
    //-------------------------

    private static boolean isCurative(final Ingredient ingredient) {
        // For example, an ingredient named "milky_green" is curative and one named "green" is not.
        return ingredient.name().contains(_MILKY_MARKER);
    }

    private boolean isCurative(final ItemStack stack) {
        // A stack whose meta matches no variant falls back to _variant_default, so it is judged by
        // the default flavor.
        Ingredient ingredient = VfpVariant.byItemStack(stack,_variant_default).datadata(Ingredient.class);
        return isCurative(ingredient);
    }

    @Override public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        EnumActionResult result;
        if (MinecraftGlue.ItemStacks_isEmpty(stack)) {
            result = EnumActionResult.PASS;
        } else {
            // The active hand is set before the check, whatever the outcome.
            player.func_184598_c(hand);
            // The curative flag is passed to the player's check. A true answer gives SUCCESS and a
            // false one gives FAIL.
            if (player.func_71043_e(isCurative(stack))) {
                result = EnumActionResult.SUCCESS;
            } else 
                result = EnumActionResult.FAIL;
        }
        // The stack is returned unchanged here. Consuming it is left to the eating path that ends
        // in onFoodEaten.
        return ActionResult.newResult(result,stack);
    }

    @Override protected void onFoodEaten(ItemStack eaten, ItemStack remaining, World world, EntityPlayer player) {
        // The cure runs only when isRemote is false, that is, on the server.
        if (!world.field_72995_K) {
            if (isCurative(eaten)) {
                MinecraftGlue.Potions.cureBadPotionEffectsWithMilk(player,false,false);
            }
        }
        // The superclass handling runs on both sides, after any cure.
        super.onFoodEaten(eaten,remaining,world,player);
    }

    //internal-registry methods
    //-------------------------

    static final TeaDrinks makeObjects() {
        // Only the first call with at least one flavor builds anything. Later calls return the
        // same instance, and calls with no flavors return null.
        if (INSTANCE==null && VARIANT_FLAVORS.size() > 0) {
            List<VfpVariant> variants = new ArrayList<VfpVariant>(18); //just a guess
            final String typeName = VARIANT_SET.typeName();
            for (Ingredient ingredient: VARIANT_FLAVORS) {
                boolean milky = isCurative(ingredient);
                // Milky flavors get the milky_bush_tea food values and all others get bush_tea.
                variants.add(new VfpTransientVariant(ingredient.id(),typeName,(milky? LikeFood.milky_bush_tea : LikeFood.bush_tea),ingredient,null,VARIANT_SET));
                // If several flavors resolve to BUSHTEA, the last one in the list sets _BUSH_TEA.
                if (FoodPowders.findType(ingredient.name())==FoodPowders.Type.BUSHTEA) {
                    _BUSH_TEA = ingredient.id();
                }
            }//all declared entries configured
            // The array is filled before the item is built, so declaredVariants has data from then
            // on.
            VARIANT_ARRAY = variants.toArray(VfpVariant.EMPTY_ARRAY); //make final static definitions
            INSTANCE = VfpBuilder.newMultiItem(VfpOid.TeaDrink,TeaDrinks.class); //...then create single instance
        }
        return INSTANCE;
    }

    static final void addDictionaryEntries() {
        if (INSTANCE!=null) {
            for (Ingredient ingredient: VARIANT_FLAVORS) {
                // Disabled flavors get no dictionary entries. Each enabled flavor is a foodDrink,
                // and milky ones are also foodCurative.
                if (ingredient.isEnabled()) {
                    ItemStack a_tea_drink = new ItemStack(INSTANCE, 1, ingredient.id());
                    OreDictionary.registerOre("foodDrink", a_tea_drink);
                    if (isCurative(ingredient)) {
                        OreDictionary.registerOre("foodCurative", a_tea_drink);
                    }
                }
            }
        }
    }

    private static ItemStack[] TYPED_INSTANCES;

    static final void buildRecipes(@Nonnull final IForgeRegistry<IRecipe> recipes) {
        // TYPED_INSTANCES also marks the work as done, so a second call registers no duplicate
        // recipes.
        if (INSTANCE!=null && TYPED_INSTANCES==null) {
            List<ItemStack> instances = new ArrayList<ItemStack>(36);
            final ItemStack cream_bottle = MilkDrinks.heavy(1);
            // Given as an ore-dictionary name string, so any item registered under it fits.
            final String water_bottle = "itemWaterBottle";
            for (int i=0; i<TeaDrinks.VARIANT_ARRAY.length; i++) {
                Ingredient ingredient = TeaDrinks.VARIANT_ARRAY[i].datadata(Ingredient.class);
                // Every variant, enabled or not, goes into TYPED_INSTANCES. Only enabled ones get
                // recipes.
                instances.add(new ItemStack(INSTANCE,1,ingredient.id()));
                if (ingredient.isEnabled()) {
                  boolean milky = isCurative(ingredient);

                  final ItemStack a_tea_drink = new ItemStack(INSTANCE,1,ingredient.id());
                  // Classifier ingredients pass a name that ShapedOreRecipe matches against the
                  // ore dictionary. Other ingredients pass the concrete item.
                  final Object recipeitem = (ingredient.isClassifier()? ingredient.recipeitemName() : ingredient.recipeitem());

                  // Standard form of recipe w/sugar
                  // [t] --> tea
                  // [s] --> sweet
                  // [b] --> bottle
                  final String rid = VfpOid.TeaDrink.fmlid()+'_'+ingredient.name();
                  // Each flavor gets two shaped recipes with tea above the bottle. The sweetened
                  // one also grants crafting experience through VfpRewards. The sugar-free one
                  // adds the "_sugarfree" suffix so that its registry name is distinct.
                  recipes.register(VfpRewards.addRewardingCraftItem(new ShapedOreRecipe(null, a_tea_drink,
                                          "ts",
                                          "b ",
                                          't', recipeitem,
                                          's', "ingredientSweetener",
                                          'b', (milky? cream_bottle : water_bottle)).setRegistryName(ModInfo.r(rid)),
                                    LikeFood.bush_tea.craftExperience()));
                  // Sugar-free form of the recipe
                  recipes.register(new ShapedOreRecipe(null, a_tea_drink, "t ","b ",
                                          't', recipeitem,
                                          'b', (milky? cream_bottle : water_bottle)).setRegistryName(ModInfo.r(rid+"_sugarfree")));
                }
            }
            TYPED_INSTANCES = instances.toArray(new ItemStack[0]);
        }
    }

    //external-facade methods
    //-----------------------

    public static final VfpVariantSet variants() {
        return VARIANT_SET;
    }

    /**
     * Returns the tea made from the base bush plant if the bush
     * is enabled; otherwise, returns empty stack.
     */
    public static final ItemStack bush(int amount) { 
      // Returns an empty stack when makeObjects found no BUSHTEA flavor.
      return (_BUSH_TEA>=0? new ItemStack(INSTANCE,amount,_BUSH_TEA) : MinecraftGlue.ItemStacks_NULLSTACK());
    }
}
