/*
 * Collects cookie flavor ingredients in a static list and turns them into one multi-variant cookie
 * item, with a foodCookie ore-dictionary entry and a shaped recipe for each enabled flavor.
 * Callers register ingredients first. makeObjects then fixes VARIANT_ARRAY from that list and
 * builds the singleton. The constructor and the variant set both read VARIANT_ARRAY, so lookups
 * are only valid after that call. addDictionaryEntries and buildRecipes do nothing until the
 * singleton exists.
 */
package org.oblevik.mcmods.vfp.sugar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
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
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpSoakableFood;
import org.oblevik.mcmods.vfp.common.VfpTransientVariant;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.common.VfpVariantSet;
import org.oblevik.mcmods.vfp.core.VfpBuilder;

public class SimpleCookies extends VfpSoakableFood {

    /**
     * The first two fixed ids take the first and second slots of the COOKIE_FLAVOR id range. The
     * other three count down from the range's last id by a powder type's meta, so each of those
     * ids follows its powder's position.
     */
    public static final int SUGAR_COOKIE_ID = FoodPowders.Usage.COOKIE_FLAVOR.idFirst();

    public static final int MOLASSES_COOKIE_ID = SUGAR_COOKIE_ID+1;

    public static final int COCOA_COOKIE_ID = FoodPowders.Usage.COOKIE_FLAVOR.idLast()-FoodPowders.Type.COCOA.meta();

    public static final int APPLE_COOKIE_ID = FoodPowders.Usage.COOKIE_FLAVOR.idLast()-FoodPowders.Type.APPLE.meta();

    public static final int KLINGON_COOKIE_ID = FoodPowders.Usage.COOKIE_FLAVOR.idLast()-FoodPowders.Type.CACTUS.meta();

    private static final List<Ingredient> VARIANT_INGREDIENTS = new ArrayList<>();

    static VfpVariant[] VARIANT_ARRAY;

    /**
     * Returns false and leaves the list unchanged when an equal ingredient is already present. The
     * method is synchronized so two concurrent calls cannot both pass the contains check. An
     * ingredient added after makeObjects has built the item is not in VARIANT_ARRAY.
     */
    public static final synchronized boolean register(Ingredient ingredient) {
        Validate.notNull(ingredient, "A non-null ingredient is required for simple cookie");
        boolean added = false;
        if (!VARIANT_INGREDIENTS.contains(ingredient)) {
            VARIANT_INGREDIENTS.add(ingredient);
            added = true;
        }
        return added;
    }

    public static final synchronized boolean register(String cookieName, int id, Item ingredient) {
        Validate.notNull(ingredient, "A non-null cookie flavor ingredient is required");
        // Wraps the item in an Ingredient with the given name and id, then uses the
        // duplicate-checking overload above.
        return register(new Ingredient(cookieName, id, new MinecraftGlue.ItemStackDef(ingredient)));
    }

    private static final VfpVariantSet VARIANT_SET = new VfpVariantSet.ByMapInstance(VfpOid.Cookie, SimpleCookies.class, "type") {
        @Override
        protected VfpVariant[] declaredVariants() {
            // VARIANT_ARRAY is assigned only in makeObjects, so it is null before that call.
            assert VARIANT_ARRAY!=null;
            return VARIANT_ARRAY;
        }
    };

    private static SimpleCookies INSTANCE;

    private static ItemStack[] TYPED_INSTANCES;
    
    public SimpleCookies(VfpOid oid, CreativeTabs tab) {
        super(oid, VARIANT_ARRAY, tab);
    }

    /** 
     * Builds and returns the singleton object representing all the forms/types
     * of simple cookie registered with this class as a <code>VfpMultiItem</code>. This
     * method is idempotent (only the first call with registered ingredients does anything).
     */
    public static final SimpleCookies makeObjects() {
        // Nothing is built while no ingredient is registered, so a later call can still create the
        // item.
        if ((INSTANCE==null) && VARIANT_INGREDIENTS.size()>0) {
            List<VfpVariant> variants = new ArrayList<>(16);
            final String basename = VARIANT_SET.typeName();
            for (Ingredient ingredient : VARIANT_INGREDIENTS) {
                // Locale.US keeps the lowercase id independent of the default locale. For example,
                // type name T and an ingredient named "Apple" give T_apple.
                String fmlid = basename+"_"+ingredient.name().toLowerCase(Locale.US);
                variants.add(new VfpTransientVariant(ingredient.id(), fmlid, LikeFood.cookie, ingredient, null, VARIANT_SET));
            }
            // The array must be assigned before newMultiItem, because the constructor hands
            // VARIANT_ARRAY to the superclass.
            VARIANT_ARRAY = variants.toArray(VfpVariant.EMPTY_ARRAY);
            INSTANCE = VfpBuilder.newMultiItem(VfpOid.Cookie, SimpleCookies.class);
        }
        return INSTANCE;
    } //makeObjects

    /** 
     * Adds the ore dictionary foodCookie entries for all simple cookie items. This
     * method should not be called before <code>makeObjects()</code>
     */
    public static final void addDictionaryEntries() {
        // Disabled flavors still exist as variants but get no foodCookie entry.
        if (INSTANCE!=null) for (Ingredient variant : VARIANT_INGREDIENTS) {
            if (variant.isEnabled()) {
                ItemStack cookie = new ItemStack(INSTANCE, 1, variant.id());
                OreDictionary.registerOre("foodCookie", cookie);
            }
        }
    } //addDictionaryEntries

    /** 
     * Builds all the core crafting recipes for the simple cookie set, and builds
     * an internal array of <code>ItemStack</code> aliases for the actual configured
     * cookie instances.<p>
     * This method is idempotent (it is a no-op on repeat calls) and should not
     * be called before <code>makeObjects()</code>.
     * 
     * @see #makeObjects
     */
    public static final void buildRecipes(IForgeRegistry<IRecipe> recipes) {
        // TYPED_INSTANCES acts as the done flag. It is set only at the end, so a repeat call skips
        // everything.
        if ((INSTANCE!=null) && TYPED_INSTANCES==null) {
            List<ItemStack> instances = new ArrayList<ItemStack>(16);
            for (int i = 0; i<VARIANT_ARRAY.length; i++) {
                VfpVariant variant = VARIANT_ARRAY[i];
                // Each variant carries its Ingredient as data, and the ingredient's id becomes the
                // stack metadata.
                Ingredient ingredient = variant.datadata(Ingredient.class);
                // Every variant gets a single-item alias, whether or not it is enabled.
                instances.add(new ItemStack(INSTANCE, 1, ingredient.id()));
                if (ingredient.isEnabled()) {
                    ItemStack cookie_batch = new ItemStack(INSTANCE, VfpCapacity.COOKIE_BATCH.count(), ingredient.id()); //make one recipe->bake->eat cycle of cookies
                    // Grid layout: two flour across the top row, then sweetener and the flavor
                    // item below. The recipe's registry name reuses the variant's fmlid, so each
                    // enabled variant registers one recipe named after itself.
                    recipes.register(new ShapedOreRecipe(null, cookie_batch, "ff", "si", 
                                         'f', "foodFlour", 's', "ingredientSweetener", 'i', ingredient.recipeitem())
                                         .setRegistryName(ModInfo.r(variant.fmlid())));
                }
            }
            TYPED_INSTANCES = instances.toArray(new ItemStack[0]);
        }
    } //buildRecipes

    public static final VfpVariantSet variants() { return VARIANT_SET; }

} //SimpleCookies
