/*
 * Defines one multi-item with two variants, seed oil mush (metadata 0) and cocoa mush (metadata
 * 1), and registers the recipes that make and use them. makeObjects must run before buildRecipes,
 * seedoil or cocoa, because all of them build stacks from the single shared INSTANCE. Wheat seeds
 * are pressed into compacted seeds, which become seed oil mush and then smelt into a seed oil
 * bucket. Cocoa powder, or a configured coffee bean, becomes cocoa mush, which feeds raw caffeine
 * and, when brewing is enabled, strong stimulant potions.
 */
package org.oblevik.mcmods.vfp.sugar;

import javax.annotation.Nonnull;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.agents.FoodPowders;
import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpPotionTypes;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.common.VfpVariantSet;
import org.oblevik.mcmods.vfp.core.VfpBuilder;

/**
 * Scrunched-up seeds pieces enough that water can, er, liquid them out.
 */
public final class Seedmush extends VfpPantryMultiItem {

   /**
    * The seed oil and cocoa mush variants.
    */
    private static final VfpVariantSet VARIANT_SET =
            new VfpVariantSet.ByMapInstanceVType(VfpOid.Seedmush, Seedmush.class, "type");

    private static final int _OIL = 0;
    private static final int _CAFFEINE = 1;

    /**
     * Each variant's position in this array equals its metadata id, because _OIL is 0 and
     * _CAFFEINE is 1; buildRecipes indexes the array with those constants to get registry names,
     * so the order must stay in step with them.
     */
    static VfpVariant[] VARIANT_ARRAY = {
            new VfpVariant(_OIL, VfpOid.Seedmush.fmlid(), null, VARIANT_SET, true),
            new VfpVariant(_CAFFEINE, VfpOid.Seedmush.fmlid()+"_cocoa", null, VARIANT_SET, false),
    };

    /**
     * Assigned only by makeObjects and then reused; seedoil, cocoa and buildRecipes all read it.
     */
    private static Seedmush INSTANCE;  // multi: one object, many items

    public Seedmush(VfpOid oid, CreativeTabs tab) { super(oid,false,VARIANT_ARRAY,tab); }

    /**
     * Metadata 0 (seed oil) stacks only as far as the full-bucket capacity allows; any other
     * metadata, such as 1 for cocoa, falls back to the parent's limit.
     */
    @Override public final int getItemStackLimit(ItemStack stack) { return stack.func_77960_j()==_OIL? VfpCapacity.FULL_BUCKET_STACK.count() : super.getItemStackLimit(stack); }

    /**
     * Repeated calls return the same object, so the item is built only once.
     */
    public static final Seedmush makeObjects() {
        if (INSTANCE==null) {
            INSTANCE = VfpBuilder.newMultiItem(VfpOid.Seedmush, Seedmush.class);
        }
        return INSTANCE;
    }

    public static final void buildRecipes(final @Nonnull VfpConfig config, final @Nonnull IForgeRegistry<IRecipe> recipies) {
        // The assert only fires when assertions are enabled; otherwise a missing makeObjects call
        // surfaces later, when stacks of INSTANCE are built.
        assert INSTANCE!=null;

        // Both brewing hooks key on metadata 1, so only cocoa mush takes part in potion brewing.
        if (config.includePotionBrewing()) {
            MinecraftGlue.BrewEffect.addWaterConversionFor(INSTANCE, _CAFFEINE, VfpPotionTypes.STRONG_STIMULANT);
            MinecraftGlue.BrewEffect.addRecipeFor(INSTANCE, _CAFFEINE, VfpPotionTypes.STRONG_STIMULANT);
        }

        // This single feather powder stack serves as the 'f' ingredient in all three mush recipes
        // below.
        ItemStack what_what_powder = FoodPowders.get(FoodPowders.Type.FEATHER, 1);

        recipies.register(new ShapedOreRecipe
                (null
                ,new ItemStack(VfpObj.Compacted_Seeds_obj)
                ,"Wss"
                ,"sss"
                ,"sss"
                ,'s', MinecraftGlue.Items_wheat_seeds
                ,'W', VfpObj.Weighted_Plate_obj
        ).setRegistryName(ModInfo.r(VfpOid.Compacted_Seeds.fmlid())));

        recipies.register(new ShapedOreRecipe
                (null
                ,seedoil(1)
                ,"sss"
                ,"sss"
                ,"fwB"
                ,'s', VfpObj.Compacted_Seeds_obj
                ,'f', what_what_powder
                ,'w', "portionWaterSmall"
                ,'B', MinecraftGlue.Items_bucket
        ).setRegistryName(ModInfo.r(VARIANT_ARRAY[_OIL].fmlid())));

        // Smelting one seed oil mush gives one seed oil bucket and 1.0 experience.
        GameRegistry.addSmelting
                (seedoil(1)
                ,new ItemStack(VfpObj.Bucket_Seedoil_obj)
                ,1.0f
        );

        recipies.register(new ShapedOreRecipe
                (null
                ,cocoa(1)
                ,"sss"
                ,"sss"
                ,"fw "

                ,'s', FoodPowders.get(FoodPowders.Type.COCOA, 1)
                ,'f', what_what_powder
                ,'w', "portionWaterSmall"
        ).setRegistryName(ModInfo.r(VARIANT_ARRAY[_CAFFEINE].fmlid())));

        // The coffee bean recipe has the same shape as the cocoa powder one; the
        // "_from_coffeebeans" suffix keeps the two registry names distinct.
        if (config.isPresent("coffeebean"))      // alternate recipe from coffee beans
            recipies.register(new ShapedOreRecipe
                    (null
                    ,cocoa(1)
                    ,"sss"
                    ,"sss"
                    ,"fw "
                    ,'s', config.getPresentAs("coffeebean")
                    ,'f', what_what_powder
                    ,'w', "portionWaterSmall"
            ).setRegistryName(ModInfo.r(VARIANT_ARRAY[_CAFFEINE].fmlid()+"_from_coffeebeans")));

        // One cocoa mush, large water, small heat, a pipette and three empty bottles give three
        // raw caffeine, one per bottle.
        recipies.register(new ShapedOreRecipe
                (null
                ,new ItemStack(VfpObj.Raw_Caffeine_obj,3)
                ,"mWh"
                ," p "
                ,"bbb"
                ,'m', cocoa(1)
                ,'W', "portionWaterLarge"
                ,'h', "portionHeatSmall"
                ,'p', VfpObj.Bit_Pipette_obj
                ,'b', "itemEmptyBottle"
        ).setRegistryName(ModInfo.r(VfpOid.Raw_Caffeine.fmlid())));
    }

    public static final VfpVariantSet variants() { return VARIANT_SET; }

    /**
     * The amount becomes the stack size and metadata 0 picks the seed oil variant; cocoa below
     * uses metadata 1.
     */
    public static final ItemStack seedoil(final int amount) { return new ItemStack(INSTANCE, amount, _OIL); }

    public static final ItemStack cocoa(final int amount) { return new ItemStack(INSTANCE, amount, _CAFFEINE); }
}
