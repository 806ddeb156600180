/*
 * Builds one multi-variant item holding snowcones and iceees from the DrinkSyrups flavors
 * registered here, and supplies its tint colors, model names, ore-dictionary entries and recipes.
 * A flavor that is not itself an iceee yields two adjacent variants: the creamy snowcone at meta()
 * and a "_plain" iceee at altmeta(). renderNames and buildRecipes both rely on that pairing and
 * step over the second entry of each pair, so VARIANT_ARRAY must keep the order makeObjects gives
 * it. makeObjects must run first, because the constructor, the variant set and the other static
 * methods read VARIANT_ARRAY or INSTANCE.
 */
package org.oblevik.mcmods.vfp.sugar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.IMultiColored;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpTransientVariant;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.common.VfpVariantSet;
import org.oblevik.mcmods.vfp.core.VfpBuilder;
import org.oblevik.mcmods.vfp.sugar.DrinkSyrups.Flavor;

public final class Snowcones extends VfpPantryMultiItem implements IMultiColored {

    private static final List<Flavor> CONE_FLAVORS = new ArrayList<>();

    static VfpVariant[] VARIANT_ARRAY;

    /**
     * Returns false and changes nothing when the flavor is already listed. Registration order
     * fixes the variant order.
     */
    public static final synchronized boolean register(Flavor flavor) {
        Validate.notNull(flavor, "A non-null flavor is required for an iceee");
        boolean added = false;
        if (!CONE_FLAVORS.contains(flavor)) {
            CONE_FLAVORS.add(flavor);
            added = true;
        }
        return added;
    }

    private static final VfpVariantSet VARIANT_SET = new VfpVariantSet.ByMapInstance(VfpOid.Snowcone, Snowcones.class, "type") {
        @Override
        protected VfpVariant[] declaredVariants() {
            // Assigned only in makeObjects, so it is null before that call.
            assert VARIANT_ARRAY!=null;
            return VARIANT_ARRAY;
        }
        @Override
        public String[] renderNames() {
            VfpVariant[] enumset = declaredVariants();
            String names[] = new String[enumset.length];
            final String iceee = "vanillafoodpantry:iceee";
            final String creamycone = "vanillafoodpantry:snowcone";
            // Example: flavor A (an iceee) and flavor B (not an iceee) give variants A, B, B_plain
            // and names iceee, snowcone, iceee. For B, the ++i fills B_plain's slot and the loop
            // then skips past it.
            for (int i = 0; i<enumset.length; ++i) {
                Flavor flavor = enumset[i].datadata(Flavor.class);
                names[i] = (flavor.isIceee()) ? iceee : creamycone;
                if (!flavor.isIceee()) {
                    names[(++i)] = iceee;
                }
            }
            return names;
        }
    };

    private static Snowcones INSTANCE;

    private static ItemStack[] TYPED_INSTANCES;
    
    public Snowcones(VfpOid oid, CreativeTabs tab) {
        super(oid, false, VARIANT_ARRAY, tab);
    }

    @Override
    public int getColorFrom(ItemStack stack, int tintIndex) {
        final int default_color_num = 0xFFFFFF;
        int color_num = default_color_num;
        // Only tint layer 0 or below gets colored. Other layers, unknown variants and variants
        // without Flavor data stay white (0xFFFFFF).
        if (tintIndex<=0) {
            Flavor flavor = null;
            // A snowcone and its plain iceee carry the same Flavor, so both get the same color.
            VfpVariant type = VARIANT_SET.lookup(stack.func_77960_j());
            if (type!=null && (flavor = type.datadata(Flavor.class))!=null) {
                color_num = flavor.lightcolor();
                // A lightcolor of 0 counts as unset and falls back to white rather than black.
                if (color_num==0) color_num = default_color_num;
            }
        }
        return color_num;
    }

    /** 
     * Builds and returns the singleton instance representing all the snowcone and iceee
     * varieties registered with this class; only the first call with registered flavors
     * does anything. Flavors that are not plain iceees also get a "_plain" iceee variant.
     */
    public static final Snowcones makeObjects() { 
        // Nothing is built while no flavor is registered, so a later call can still create the
        // item.
        if ((INSTANCE==null) && !CONE_FLAVORS.isEmpty()) {
            List<VfpVariant> variants = new ArrayList<>(23);
            final String basename = VARIANT_SET.typeName()+"_";
            for (Flavor flavor : CONE_FLAVORS) {
                String fmlid = basename+flavor.name().toLowerCase(Locale.US);
                variants.add(new VfpTransientVariant(flavor.meta(), fmlid, LikeFood.sugarbomb, flavor, null, VARIANT_SET));
                // The plain iceee is added directly after its snowcone. renderNames and
                // buildRecipes depend on that adjacency.
                if (!flavor.isIceee()) {
                    fmlid = fmlid+"_plain";
                    variants.add(new VfpTransientVariant(flavor.altmeta(), fmlid, LikeFood.sugarbomb, flavor, null, VARIANT_SET));
                }
            }
            // The array must be set before newMultiItem, because the constructor passes
            // VARIANT_ARRAY to the superclass.
            VARIANT_ARRAY = variants.toArray(VfpVariant.EMPTY_ARRAY);
            INSTANCE = VfpBuilder.newMultiItem(VfpOid.Snowcone, Snowcones.class);
        }
        return INSTANCE;
    } //makeObjects

    /**
     * Adds foodIceee ore-dictionary entries for all the iceee varieties.
     * */
    public static void addDictionaryEntries() {
        // Each flavor registers exactly one iceee: its meta when it is an iceee, otherwise its
        // plain variant's altmeta. Creamy snowcones get no entry.
        if (INSTANCE!=null) for (Flavor flavor : CONE_FLAVORS) {
            ItemStack iceee;
            if (flavor.isIceee()) {
                iceee = new ItemStack(INSTANCE, 1, flavor.meta());
            } else {
                iceee = new ItemStack(INSTANCE, 1, flavor.altmeta());
            }
            OreDictionary.registerOre("foodIceee", iceee);
        }
    } //addDictionaryEntries

    private static final void autorecipe(IForgeRegistry<IRecipe> recipes, VfpVariant variant, Flavor flavor, boolean iceeeFlag, List<ItemStack> instances) {
        // Adds a one-item alias for the variant and registers a recipe yielding two of it, named
        // after the variant's fmlid.
        instances.add(new ItemStack(INSTANCE, 1, variant.metadata()));
        ItemStack snocones = new ItemStack(INSTANCE, 2, variant.metadata());
        // The iceee grid puts the flavor's syrup top-left over two snowballs. The snowcone grid
        // below adds condensed milk top-left and moves the syrup to the right.
        if (iceeeFlag) {
            recipes.register(new ShapedOreRecipe(null, snocones, "S ", "ss", 'S', DrinkSyrups.getIngredientName(flavor), 's', MinecraftGlue.Items_snowball).setRegistryName(ModInfo.r(variant.fmlid())));
        } else {
            recipes.register(new ShapedOreRecipe(null, snocones, "cS", "ss", 'c', "portionCondensedMilk", 'S', DrinkSyrups.getIngredientName(flavor), 's', MinecraftGlue.Items_snowball).setRegistryName(ModInfo.r(variant.fmlid())));
        }
    } //autorecipe

    /**
     * Generates and registers the core crafting recipes for all the iceee
     * types and snocones.
     */
    public static final void buildRecipes(IForgeRegistry<IRecipe> recipes) {
        // TYPED_INSTANCES is the done flag. It is assigned only after every recipe is registered,
        // so repeat calls do nothing.
        if ((INSTANCE!=null) && TYPED_INSTANCES==null) {
            List<ItemStack> instances = new ArrayList<ItemStack>(19);
            for (int i = 0; i<VARIANT_ARRAY.length; ++i) {
                VfpVariant variant = VARIANT_ARRAY[i];
                Flavor flavor = variant.datadata(Flavor.class);
                autorecipe(recipes, variant, flavor, flavor.isIceee(), instances);
                // For a creamy flavor, the next array entry is its plain iceee. It is fetched
                // directly, given the iceee recipe, and skipped by the loop.
                if (!flavor.isIceee()) {
                    variant = VARIANT_ARRAY[(++i)];
                    autorecipe(recipes, variant, flavor, true, instances);
                }
            }
            TYPED_INSTANCES = instances.toArray(new ItemStack[0]);
        }
    } //buildRecipes

    public static final VfpVariantSet variants() { return VARIANT_SET; }

} //Snowcones
