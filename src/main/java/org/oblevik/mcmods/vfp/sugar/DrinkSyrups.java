package org.oblevik.mcmods.vfp.sugar;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.agents.FoodPowders;
import org.oblevik.mcmods.vfp.agents.Water;
import org.oblevik.mcmods.vfp.common.FoodColor;
import org.oblevik.mcmods.vfp.common.IMultiColored;
import org.oblevik.mcmods.vfp.common.MinecraftGlue;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPlainItem;

/**
 * Flavored drink syrups; each bottle can be used multiple times.
 *
 * @see FoodPowders
 * @see Water#sweet(int)
 */
public class DrinkSyrups extends VfpPlainItem implements IMultiColored, FoodColor {

    /**
     * Number of uses in a full bottle of syrup.
     */
    public static final int MAX_USES = 3;

    /**
     * Each flavor's index, not its ordinal, picks its metadata block. Indexes 4 through 9 are
     * unused, so metadata in those blocks resolves to no flavor.
     */
    public static enum Flavor {

        /**
         * Arguments are index, base color, optional top color (0 reuses the base), iceee flag (any
         * nonzero is true), and the food powder as a type, a type name or nothing.
         */
        APPLE(0, 0xFFF2D1, 1, FoodPowders.Type.APPLE),
        MELON(1, 0xFFBBBB, 0xFFD4D4, 1, FoodPowders.Type.MELON),
        CHORUSFRUIT(2, 0xBA9BBA, 0xC8A7C8, 0, FoodPowders.Type.CHORUSFRUIT),
        CHOCOLATE(3, 0x341900, 0x8F6138, 0, FoodPowders.Type.COCOA),

        BERRY(10, 0xFF5560, 0, "berry"),
        CITRUS(11, 0xCEF500, 1, "citrus"),
        COCONUT(12, 0xf5f5f5, 1),
        MANGO(13, 0xFFBA00, 0, "mango"),
        PINEAPPLE(14, 0xFFE353, 1, "pineapple"),
        MOCHA(15, 0x6F3A00, 0xA46F40, 0, "mocha"),
        ;

        final int index() { return _indexValue; }
        public int color() { return _colorValue; }
        public int lightcolor() { return _lightcolorValue==0?_colorValue:_lightcolorValue; }
        /**
         * A powder type is used directly and a string is first looked up as a type name; flavors
         * built without a powder give null.
         */
        @Nullable final MinecraftGlue.ItemStackDef foodPowder() { return _foodPowder instanceof FoodPowders.Type? FoodPowders.getDef((FoodPowders.Type)_foodPowder,1) :(_foodPowder instanceof String?FoodPowders.getDef(FoodPowders.findType((String)_foodPowder),1) :null); }
        /**
         * Metadata packs flavor and fill as index*MAX_USES+usesleft, with usesleft from 1 to
         * MAX_USES. MELON (index 1) gives 4, 5 and 6; BERRY (index 10) gives 31 to 33. Meta 0 is
         * never produced.
         */
        final int meta(int usesleft) { return (this.index()*MAX_USES)+usesleft; }
        public final int meta() { return meta(MAX_USES); }
        public final int altmeta() { return meta(1); }
        public final boolean isIceee() { return _iceeeFlag; }
        /**
         * Flavors with an index below 10 (the first four) are always offered; the rest depend on
         * their powder existing.
         */
        public final boolean isAlwaysPresent() { return _indexValue<10; }

        Flavor(int index, int colorValue, int topcolor, int iceee, Object fp) {
            _indexValue = index;
            _colorValue = colorValue;
            _lightcolorValue = topcolor;
            _foodPowder = fp;
            this._iceeeFlag = iceee!=0;
        }

        Flavor(int index, int colorValue, int iceee, Object fp) { this(index, colorValue, 0, iceee, fp); }
        Flavor(int index, int colorValue, int iceee) { this(index, colorValue, 0, iceee, null); }

        private final int _indexValue;
        private final int _colorValue;
        private int _lightcolorValue;
        private Object _foodPowder;
        private final boolean _iceeeFlag;
    }

    /*
     * Internal state.
     */

    private static final Flavor _LAST_FLAVOR = Flavor.MOCHA;
    /**
     * FLAVOR_NAMES is indexed by ordinal and FLAVORS_REFS by flavor index; the two differ from
     * BERRY on.
     */
    private static final Flavor[] FLAVORS = Flavor.values();
    private static final String[] FLAVOR_NAMES = new String[FLAVORS.length];
    static {
        for (int i=0; i<FLAVORS.length; i++) FLAVOR_NAMES[i] = "_"+FLAVORS[i].name().toLowerCase(Locale.US);
    }
    /**
     * Sized from _LAST_FLAVOR, which must keep the highest index. A flavor with a larger index
     * would make the loop below go out of bounds during class initialization.
     */
    private static final Flavor[] FLAVORS_REFS = new Flavor[_LAST_FLAVOR.index()+1];
    static {
        for (int i=0; i<FLAVORS_REFS.length; i++) FLAVORS_REFS[i] = null;
        for (Flavor t : FLAVORS) FLAVORS_REFS[t.index()] = t;
    }

    /*
     * Construction
     */

    public DrinkSyrups() {
        super(VfpOid.Drink_Syrup);

        func_77627_a(true);
        func_77656_e(0);  // no durability bar
    }

    public static DrinkSyrups makeObjects() { return new DrinkSyrups().autoregister(DrinkSyrups.class); }


    /**
     * Registers every available drink syrup flavor and fill level in the Ore Dictionary.
     */
    public static void addDictionaryEntries(final @Nonnull DrinkSyrups instance) {
        for (int i=0; i<FLAVORS.length; i++) {
            Flavor flavor = FLAVORS[i];
            if (isAvailable(flavor)) {
                String ingredientName = "ingredientSyrup"+FLAVOR_NAMES[i];
                // All fill levels share one ore name, so a part-used bottle matches the same
                // recipes as a full one.
                for (int u=MAX_USES; u>0; u--) OreDictionary.registerOre(ingredientName, new ItemStack(instance,1,flavor.meta(u)));
            }
        }
    }

    /**
     * Returns the name whether or not the flavor is available; unavailable flavors never get it
     * registered.
     */
    public static String getIngredientName(@Nonnull Flavor flavor) {
        int i = flavor.ordinal();
        return "ingredientSyrup"+FLAVOR_NAMES[i];
    }

    /**
     * A syrup always leaves a container item behind: a less-full syrup or an empty bottle.
     *
     * @see #getNewEmptyBottle()
     */
    @Override public boolean hasContainerItem(ItemStack stack) { return getSyrupLevel(stack)>0; }

    /**
     * Returns the same syrup with one use less, or an empty bottle when the
     * last use is taken.
     *
     * @see #hasContainerItem(net.minecraft.item.ItemStack)
     * @see #getNewEmptyBottle()
     */
    @Override public ItemStack getContainerItem(ItemStack stack) {
        ItemStack out = MinecraftGlue.ItemStacks_NULLSTACK();
        Flavor flavor = getFlavor(stack);
        if (flavor!=null) {
            // The level comes from raw metadata; the flavor is already known to be valid here.
            int at = this.getSyrupLevel(stack.func_77960_j());
            // For example, a full APPLE (meta 3) comes back as meta 2, while a bottle at level 1
            // is spent.
            if (at>1) {
                int meta = flavor.meta(at-1);
                out = new ItemStack(this, 1, meta);
                // Keeps any custom name on the part-used bottle.
                MinecraftGlue.ItemStacks_copyDisplayName(stack, out);
            }
            else {
                out = getNewEmptyBottle();
            }
        }
        // A stack that is not a known syrup leaves the glue's null stack.
        return out;
    }

    // Returns flavor for `stack` when `stack` references a DrinkSyrup. If doesn't
    // reference one, or does but flavor is outside current KNOWN range, return
    // null. Note metadata is ENCODED.
    @Nullable protected final Flavor getFlavor(final @Nonnull ItemStack stack) {
        int meta_in = stack.func_77960_j();
        if (stack.func_77973_b()==this && meta_in>0) {
            // Undoes the packing: meta 1 to 3 give index 0, and 4 to 6 give index 1. An index in
            // an unused slot yields null.
            int index = (meta_in - 1) / MAX_USES;
            return index<FLAVORS_REFS.length ? FLAVORS_REFS[index] : null;
        }

        return null;
    }

    // Returns number of uses remaining. `meta` is raw metadata.
    protected final int getSyrupLevel(final int meta) { int n = meta % MAX_USES; return n==0?MAX_USES:n; }

    // Returns zero for stacks that are not a known drink syrup.
    protected final int getSyrupLevel(final ItemStack stack) { Flavor t = getFlavor(stack); return t==null? 0 :getSyrupLevel(stack.func_77960_j()) ; }

    /**
     * Gets the empty bottle that is provided when a syrup is totally
     * depleted. By default, the mod's own empty bottle is returned.
     */
    @Nonnull protected ItemStack getNewEmptyBottle() { return new ItemStack(VfpObj.Our_Empty_Bottle_obj); }

    @Override public int getColorFrom(ItemStack stack, int tintIndex) {
        // Only the base layer is tinted; other layers get white, which leaves them uncolored.
        return tintIndex<=0? this.color(stack): 0x00FFFFFF;
    }

    @Override public int color(ItemStack unused) {
        Flavor flavor = getFlavor(unused);
        // Unknown stacks show a near-white.
        return flavor==null? 0xF1F1F1 : flavor.color();
    }

    @Override
    public String func_77667_c(ItemStack stack) { // getUnlocalizedName
        String out = super.func_77667_c(stack);
        Flavor flavor = getFlavor(stack);
        // Appends a suffix such as "_mocha"; an unknown flavor keeps the base name.
        if (flavor!=null) out += FLAVOR_NAMES[flavor.ordinal()];
        return out;
    }

    @SideOnly(Side.CLIENT)
    @SuppressWarnings("rawtypes")
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List tooltip, ITooltipFlag flags) { // addInformation
        super.func_77624_a(stack, worldIn, tooltip, flags);
        int at = getSyrupLevel(stack);
        // Unknown stacks have level 0 and get no uses line; a single remaining use picks the
        // singular key.
        if (at>0) tooltip.add(MinecraftGlue.Strings.translateFormatted(at==1? "multiuse.left.1" : "multiuse.left.n", at));
    }

    @Override
    public void func_150895_a(final CreativeTabs itemIn, final NonNullList<ItemStack> subItems) { // getSubItems
        if (this.func_194125_a(itemIn)) {
            for (Flavor flavor : FLAVORS) {
                // Only available flavors, and only the full bottle; part-used bottles come from
                // crafting with a full one.
                if (isAvailable(flavor))
                    subItems.add(new ItemStack(this, 1, flavor.meta()));  // show 'full' variant only
            }
        }
    }

   /**
    * Utility to return metadatas for simple modelloc multiitem.
    */
    public final static int[] getUsesRenderMetas() {
        // Covers every flavor, available or not: ten flavors times three levels is 30 entries. The
        // order must match getUsesRenderNames entry for entry.
        int[] metas = new int[FLAVORS.length * MAX_USES];
        int i = 0;
        for (Flavor flavor : FLAVORS) {
            for (int u=MAX_USES; u>0; u--)  // so first is fullest, last is fewest
                metas[i++] = flavor.meta(u);
        }
        return metas;
    }

   /**
    * Utility to correctly generate render modellocs for simple modelloc
    * multiitem.
    */
    public final static String[] getUsesRenderNames() {
        // Names carry only the fill level, not the flavor, so each flavor repeats the same three
        // names ending "_3of3", "_2of3" and "_1of3"; the flavor shows through tint.
        String basename = "vanillafoodpantry:" + VfpOid.Drink_Syrup.fmlid()+"_";
        String[] names = new String[FLAVORS.length * MAX_USES];
        // The inner loop advances i, and names.length is a multiple of MAX_USES, so i ends exactly
        // at the end.
        for (int i=0; i<names.length;) {
            for (int u=MAX_USES; u>0; u--) {
                names[i++] = basename+u+"of"+MAX_USES;
            }
        }
        return names;
    }

    public static final boolean isAvailable(final Flavor flavor) {
        boolean is = false;
        if (flavor!=null) {
            is = flavor.isAlwaysPresent();
            if (!is) is = !MinecraftGlue.ItemStackDef.isEmpty(flavor.foodPowder());
        }

        return is;
    }

   /**
    * Add standard flavored drink syrup recipe for each flavor that has a food powder.
    */
    public static final void buildRecipes(final IForgeRegistry<IRecipe> recipes) {
        ItemStack syrup_base = Water.sweet(1);
        for (Flavor t : FLAVORS) {
            MinecraftGlue.ItemStackDef powder = t.foodPowder();
            // A flavor whose powder is missing gets no recipe, even if it is always offered.
            if (!MinecraftGlue.ItemStackDef.isEmpty(powder)) {
                // Six powders over one sweet water make one full bottle; each registry name adds
                // the flavor suffix.
                recipes.register(new ShapedOreRecipe(null, new ItemStack(VfpObj.Drink_Syrup_obj, 1, t.meta()),
                        "fff", "fff", "w  ",
                        'f', powder.get(),
                        'w', syrup_base
                ).setRegistryName(ModInfo.r(VfpOid.Drink_Syrup.fmlid() + FLAVOR_NAMES[t.ordinal()])));
            }
        }
    }
}
