/*
 * Defines one pocket-sandwich item whose seven food variants are told apart by metadata, and
 * registers their crafting recipes. The static variant set and array are built first. makeObjects
 * then creates the single item through the builder and caches it, and pocket_sandwich reads that
 * cached instance, so makeObjects has to run before buildRecipes or every recipe output would be
 * built from a null item. buildRecipes registers up to five egg sandwiches through one shared
 * pattern, plus two one-off recipes, each named after its variant's id.
 */
package org.oblevik.mcmods.vfp.wheat;

import static org.oblevik.mcmods.vfp.ModInfo.r;
import static org.oblevik.mcmods.vfp.common.LikeFood.pocket_eggwich;
import static org.oblevik.mcmods.vfp.common.LikeFood.pocket_vegwich;
import static org.oblevik.mcmods.vfp.common.VfpObj.Caramelized_Alliums_obj;
import static org.oblevik.mcmods.vfp.common.VfpObj.Flat_Bread_Pocket_obj;
import static org.oblevik.mcmods.vfp.common.VfpObj.Portion_Ham_obj;
import static org.oblevik.mcmods.vfp.common.VfpObj.Portion_Roasted_Veg_obj;
import static org.oblevik.mcmods.vfp.common.VfpOid.Bread_Pocket;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.oblevik.mcmods.vfp.common.PackagedFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.common.VfpVariantSet;
import org.oblevik.mcmods.vfp.core.VfpBuilder;
import org.oblevik.mcmods.vfp.meats.MeatPortions;
import org.oblevik.mcmods.vfp.meats.Spam;
import org.oblevik.mcmods.vfp.misc.EdibleCactus;

/**
 <p>Variety of different pocket sandwiches all just grouped as
 a single multi-variant item.</p>
 
 <p>Pocket Sandwich item has 7 main subtypes, some variants of which
 are optionally supported by installed mods (inter-compat):</p>
 
 <p><ol> <li >Egg and Mushroom</li> <li >Egg and Steak</li>
 <li >Egg and Ham</li> <li can="config">Egg and Spinach</li> <li >Egg and SPAM</li>
 <li >Roasted Pocket Veggies</li> <li can="config">Fish Salad</li> </ol></p>
 
 */
public class PocketSandwiches extends VfpPantryMultiItem {

    /**
     * Declared before VARIANT_ARRAY so that static initialisation has already set it when each
     * variant entry is constructed with it.
     */
    private static final VfpVariantSet VARIANT_SET = new VfpVariantSet.ByMapInstanceVType(Bread_Pocket,PocketSandwiches.class, "type");
    /**
     * Each entry's first argument is its metadata and equals its array index; the recipe code
     * looks up VARIANT_ARRAY[meta] for registry names, so index and metadata must stay aligned.
     * Names are Bread_Pocket's id plus a suffix, e.g. metadata 2 gives that id followed by
     * "_egg_ham".
     */
    static VfpVariant[] VARIANT_ARRAY = {
        new VfpVariant(0, Bread_Pocket.fmlid() + "_egg_mushroom", pocket_eggwich, VARIANT_SET, true),
        new VfpVariant(1, Bread_Pocket.fmlid() + "_egg_steak", pocket_eggwich, VARIANT_SET, false),
        new VfpVariant(2, Bread_Pocket.fmlid() + "_egg_ham", pocket_eggwich, VARIANT_SET, false),
        new VfpVariant(3, Bread_Pocket.fmlid() + "_egg_spinach", pocket_eggwich, VARIANT_SET, false),
        new VfpVariant(4, Bread_Pocket.fmlid() + "_egg_spam", pocket_eggwich, VARIANT_SET, false),
        new VfpVariant(5, Bread_Pocket.fmlid() + "_roast_veg", pocket_vegwich, VARIANT_SET, false),
        new VfpVariant(6, Bread_Pocket.fmlid() + "_fish_salad", pocket_eggwich, VARIANT_SET, false)
    };

    public PocketSandwiches(VfpOid oid, CreativeTabs tab) {
        super(oid, false, VARIANT_ARRAY, tab);
    }

    /**
     * Only variant 3 can be hidden, and only when the config does not report spinach as present;
     * every other variant is shown, and neither tab argument affects the result.
     */
    @Override
    protected boolean showSubItem(final VfpVariant variant, final CreativeTabs forTab, final CreativeTabs pickedTab) {
        boolean show = true;
        final int id = variant.metadata();
        if (id==3) { // spinach portion
            final VfpConfig config = VfpConfig.getInstance();
            show = config.isPresent("spinach");
        }
        return show;
    }

    
// ==========================================
// Recipe engine
// ==========================================
    
    private static PocketSandwiches INSTANCE;

    
    static final PocketSandwiches makeObjects() {
        // Builds the item only on the first call; later calls return the same cached object
        // instead of creating a second item.
        if (INSTANCE==null) { INSTANCE = VfpBuilder.newMultiItem(Bread_Pocket, PocketSandwiches.class); }
        return INSTANCE;
    }
    
    
    /**
     * Depends on INSTANCE having been set by makeObjects beforehand.
     */
    static final ItemStack pocket_sandwich(int amount, int meta) {
        return new ItemStack(INSTANCE, amount, meta);
    }
    
    
    /**
     * Shared three-row pattern: egg and small milk portion on top, two of the given ingredient in
     * the middle, heat portion and flat bread pocket at the bottom. The ingredient may be an
     * ore-dictionary name or an item object, as the callers pass both. meta must be 0 to 6, since
     * it indexes VARIANT_ARRAY for the registry name.
     */
    static final void addEggSandwich(IForgeRegistry<IRecipe> recipes, int meta, Object ingredient) {
        recipes.register(new ShapedOreRecipe(null, pocket_sandwich(1, meta),
                                             "eM",
                                             "xx",
                                             "hb",
                                             'e', "foodSimpleEggOrWhites",
                                             'M', "portionMilkSmall",
                                             'x', ingredient,
                                             'h', "portionHeatSmall",
                                             'b', Flat_Bread_Pocket_obj).setRegistryName(r(VARIANT_ARRAY[meta].fmlid())));
    }
    
    
    static final void buildRecipes(VfpConfig config, IForgeRegistry<IRecipe> recipes) {
        
        addEggSandwich(recipes, 0, "foodMushroom");
        addEggSandwich(recipes, 1, MeatPortions.get(PackagedFood.BEEF));
        addEggSandwich(recipes, 2, Portion_Ham_obj);
        // The spinach recipe needs both inter-mod recipes enabled and spinach present, and takes
        // whatever the config maps spinach to; otherwise variant 3 gets no recipe.
        if (config.includeInterModRecipes() && config.isPresent("spinach"))
            addEggSandwich(recipes, 3, config.getPresentAs("spinach")); 
        addEggSandwich(recipes, 4, Spam.portion(1));
        
        // Two other one off sandwiches
        recipes.register(new ShapedOreRecipe(null, pocket_sandwich(1, 5),
                                             "vs",
                                             "ob",
                                             'v', Portion_Roasted_Veg_obj,
                                             's', "ingredientSunflowerSeeds",
                                             'o', Caramelized_Alliums_obj,
                                             'b', Flat_Bread_Pocket_obj).setRegistryName(r(VARIANT_ARRAY[5].fmlid())));
        // Yields two sandwiches from two bread pockets. The 'v' slot uses the configured avocado
        // when present and falls back to a steamed cactus portion, so this recipe is always
        // registered.
        recipes.register(new ShapedOreRecipe(null, pocket_sandwich(2, 6),
                                             "em",
                                             "fv",
                                             "bb",
                                             'e', "foodEggSteamed",
                                             'm', "portionMayo",
                                             'f', "ingredientChowderMain",
                                             'v', config.isPresent("avocado") ? config.getPresentAs("avocado") : EdibleCactus.steamed_portion(1),
                                             'b', Flat_Bread_Pocket_obj).setRegistryName(r(VARIANT_ARRAY[6].fmlid())));
    }
    
    /**
     * Gives other code the same variant set used by every entry of VARIANT_ARRAY.
     */
    public static final VfpVariantSet variants() { return VARIANT_SET; }
}
