/*
 * Defines the egg pie multi-item: ten variants in uncooked and cooked pairs, their food values,
 * ore dictionary entries for the cooked forms, and the crafting and smelting recipes. Every static
 * helper goes through the single INSTANCE. makeObjects must therefore run before buildRecipes,
 * plain() or grandmas(); only addDictionaryEntries skips its work when INSTANCE is still null.
 * Each uncooked variant smelts into the entry right after it.
 */
package org.oblevik.mcmods.vfp.eggs;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.PackagedFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.common.VfpVariantSet;
import org.oblevik.mcmods.vfp.core.VfpBuilder;
import org.oblevik.mcmods.vfp.core.VfpRewards;
import org.oblevik.mcmods.vfp.core.crafting.EmptyBottlesLeftoverShapedOreRecipe;
import org.oblevik.mcmods.vfp.meats.MeatPortions;

/**
 * Egg pie variants; each uncooked pie is followed by its cooked form.
 */
public final class EggPies extends VfpPantryMultiItem {
    
    private static final VfpVariantSet VARIANT_SET = new VfpVariantSet.ByMapInstanceVType(VfpOid.Egg_Pie, EggPies.class, "type");
    /**
     * Order matters here. addXEggPie and createInstance treat a metadata value as a position in
     * this array, and each uncooked entry at an even position is followed by its cooked form at
     * the next odd one.
     */
    static VfpVariant VARIANT_ARRAY[] = new VfpVariant[]{
            new VfpVariant(VfpOid.Uncooked_Egg_Pie, LikeFood.uncooked_meat_pie, MinecraftGlue.CreativeTabs_materials, VARIANT_SET),
            new VfpVariant(VfpOid.Egg_Pie, LikeFood.meat_pie, VARIANT_SET),
            new VfpVariant(VfpOid.Uncooked_Egg_Pie_Mushroom, LikeFood.uncooked_meat_pie, MinecraftGlue.CreativeTabs_materials, VARIANT_SET),
            new VfpVariant(VfpOid.Egg_Pie_Mushroom, LikeFood.meat_pie, VARIANT_SET),
            new VfpVariant(VfpOid.Uncooked_Egg_Pie_Chicken, LikeFood.uncooked_meat_pie, MinecraftGlue.CreativeTabs_materials, VARIANT_SET),
            new VfpVariant(VfpOid.Egg_Pie_Chicken, LikeFood.meat_pie, VARIANT_SET),
            new VfpVariant(VfpOid.Uncooked_Egg_Pie_Ham, LikeFood.uncooked_meat_pie, MinecraftGlue.CreativeTabs_materials, VARIANT_SET),
            new VfpVariant(VfpOid.Egg_Pie_Ham, LikeFood.meat_pie, VARIANT_SET),
            new VfpVariant(VfpOid.Uncooked_Egg_Pie_Allium, LikeFood.uncooked_meat_pie, MinecraftGlue.CreativeTabs_materials, VARIANT_SET),
            new VfpVariant(VfpOid.Egg_Pie_Allium, LikeFood.egg_pie, VARIANT_SET),
    };
    /**
     * These are positions in VARIANT_ARRAY of the plain, chicken and ham cooked pies, and
     * createInstance compares them directly with metadata.
     */
    private static final int _PLAIN_COOKED = 1;
    private static final int _CHIKIN_COOKED = 5;
    private static final int _GRANDMAS_COOKED = 7;

    private static EggPies INSTANCE;

    public EggPies(VfpOid oid, CreativeTabs tab) {
        super(oid, false, VARIANT_ARRAY, tab);
    }

    @Override
    public ItemStack createInstance(final Item pie, final int stack, final int meta) {
        // The chicken and ham cooked pies add an egg's heal amount. Meta 5 gives egg_pie plus egg;
        // meta 1 gives egg_pie alone.
        int addlPoints=((meta==_CHIKIN_COOKED || meta==_GRANDMAS_COOKED)? LikeFood.egg.healAmount() : 0);
        // The last argument is the TYPICAL_FOOD_PORTION heal amount, which is the same for every
        // variant.
        return createMultiuseInstance(pie, stack, meta, LikeFood.egg_pie.healAmount()+addlPoints, LikeFood.TYPICAL_FOOD_PORTION.healAmount());
    }

    private static ItemStack newCookedPie(int size, int meta) {
        return INSTANCE.createInstance(INSTANCE, size, meta);
    }

    public static final EggPies makeObjects() {
        // The item is created on the first call only, and later calls return the same item.
        if (INSTANCE==null) INSTANCE=VfpBuilder.newMultiItem(VfpOid.Egg_Pie, EggPies.class);
        return INSTANCE;
    }

    public static final void addDictionaryEntries() {
        if (INSTANCE!=null) {
            // Steps over positions 1, 3, 5, 7 and 9, so only the five cooked pies are registered
            // as foodMeatPie.
            for (int n=1; n<VARIANT_ARRAY.length; n+=2) {
                final VfpVariant v=VARIANT_ARRAY[n];
                final ItemStack a_pie=newCookedPie(1,v.metadata());
                OreDictionary.registerOre("foodMeatPie", a_pie);
            }
        }
    }

    /**
     * Registers three ways to get variant meta: a shaped recipe with the extra ingredient in both
     * top corners, a shapeless shortcut from one plain uncooked pie plus two of that ingredient,
     * and smelting into meta+1. For example, meta 2 with "ingredientMushroom" gives
     * Uncooked_Egg_Pie_Mushroom, which smelts into Egg_Pie_Mushroom at 3.
     */
    private static final void addXEggPie(IForgeRegistry<IRecipe> recipes, int meta, Object x_ingredient, ItemStack uncooked_egg_pie) {
        final ItemStack uncooked_x_pie=new ItemStack(INSTANCE, 1, meta);
        VfpRewards.addRewardingCraftItem(uncooked_x_pie, LikeFood.uncooked_meat_pie.craftExperience());
        recipes.register(new EmptyBottlesLeftoverShapedOreRecipe(false, uncooked_x_pie, "xhx", "eee", "pMd", 'x',x_ingredient, 'h',"ingredientCheese", 'e',"ingredientEgg", 'p',"foodPotato", 'M',"portionMilk", 'd',"foodDough").setRegistryName(ModInfo.r(VARIANT_ARRAY[meta].fmlid())));
        // The "_compact" suffix keeps this registry name apart from the shaped recipe's name for
        // the same variant.
        recipes.register(new ShapelessOreRecipe(null, uncooked_x_pie, uncooked_egg_pie,x_ingredient,x_ingredient).setRegistryName(ModInfo.r(VARIANT_ARRAY[meta].fmlid()+"_compact")));
        GameRegistry.addSmelting(uncooked_x_pie.func_77946_l(), newCookedPie(1,meta+1), LikeFood.uncooked_meat_pie.smeltExperience());
    }

    public static final void buildRecipes(IForgeRegistry<IRecipe> recipes) {
        // Metadata 0 is the plain uncooked pie. It is also passed to each addXEggPie call as the
        // base of its shapeless recipe.
        final ItemStack uncooked_egg_pie=new ItemStack(INSTANCE, 1, 0);
        // This is the same grid as the variant recipes, but with the top corners left empty.
        recipes.register(new EmptyBottlesLeftoverShapedOreRecipe(false, uncooked_egg_pie, " h ", "eee", "pMd", 'h',"ingredientCheese", 'e',"ingredientEgg", 'p',"foodPotato", 'M',"portionMilk", 'd',"foodDough").setRegistryName(ModInfo.r(VfpOid.Uncooked_Egg_Pie.fmlid())));
        GameRegistry.addSmelting(uncooked_egg_pie.func_77946_l(), plain(), LikeFood.uncooked_meat_pie.smeltExperience());
        VfpRewards.addRewardingCraftItem(uncooked_egg_pie, LikeFood.uncooked_meat_pie.craftExperience());
        // Only the even metadata 2, 4, 6 and 8 are passed, each the uncooked entry of a pair, so
        // meta+1 inside addXEggPie names its cooked form.
        addXEggPie(recipes, 2, "ingredientMushroom", uncooked_egg_pie);
        addXEggPie(recipes, 4, MeatPortions.get(PackagedFood.CHICKEN), uncooked_egg_pie);
        addXEggPie(recipes, 6, VfpObj.Portion_Ham_obj, uncooked_egg_pie);
        addXEggPie(recipes, 8, VfpObj.Caramelized_Alliums_obj, uncooked_egg_pie);
    }

    public static final VfpVariantSet variants() { return VARIANT_SET; }
    /**
     * plain() reads the metadata at position 1 (Egg_Pie) and grandmas() at position 7
     * (Egg_Pie_Ham).
     */
    public static final ItemStack plain() { return newCookedPie(1,VARIANT_ARRAY[_PLAIN_COOKED].metadata()); }
    public static final ItemStack grandmas() { return newCookedPie(1,VARIANT_ARRAY[_GRANDMAS_COOKED].metadata()); }
}
