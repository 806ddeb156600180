/*
 * Models the food powder item family: a registry of powder types, each pairing a source ingredient
 * with usage bit flags and an optional RGB color, plus one item per type. Types add themselves to
 * a shared name map as their static fields initialize. makeObjects then turns the ordinal-sorted
 * types into variants and items, and linkObjects builds one-count template stacks from those
 * items. Later setup steps use the stacks and items for craft rewards, brewing recipes and
 * craftability records. INSTANCES, TYPED_INSTANCES and VARIANT_ARRAY are all indexed by type
 * ordinal, so makeObjects must run before linkObjects, and both before the stack and ingredient
 * helpers.
 */
package org.oblevik.mcmods.vfp.agents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.MaterialColor;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.lib.ItemStackDef;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Misc;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.ITiny;
import org.oblevik.mcmods.lib.api.IVariant;
import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.FoodColor;
import org.oblevik.mcmods.vfp.common.Ingredient;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.OneXp;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.common.VfpTransientVariant;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * Food powder that can be used to flavor recipes, color foods, or for
 * special crafting purposes.
 */
public final class FoodPowder extends VfpPantryMultiItem implements FoodColor,IVariant,ITiny {

    /**
     * Width of each Usage ID block, and the exclusive upper bound a powder's meta must stay under
     * in toIngredient, so that idLast minus meta never leaves its block.
     */
    static final int MAX_POWDERS_PER_USAGE = 200;

    static final int NUM_RESERVED_SLOTS = 64;

    /**
     * Usage flags sit four bits apart, so each one owns a single hex digit. A literal such as
     * 0x10101 reads digit by digit as drink (bit 0), cookie (bit 8) and color (bit 16). Some
     * constants combine flags with +, which equals OR here because no two flags share a bit.
     */
    public static final int _NONE = 0;

    public static final int _DRINK = (1 << 0);

    public static final int _BREAD = (1 << 4);

    public static final int _COOKIE = (1 << 8);

    public static final int _SOUP = (1 << 12);

    public static final int _COLOR = (1 << 16);

    public static final int _SEASON = (1 << 20);

    /**
     * Filled once by makeObjects in type-ordinal order; entry i wraps the type whose ordinal is i.
     */
    static VfpVariant[] VARIANT_ARRAY;

    /**
     * Parallel to VARIANT_ARRAY: the item built from each variant, looked up elsewhere by
     * Type.ordinal().
     */
    private static FoodPowder[] INSTANCES;

    /**
     * One-count stacks of each INSTANCES item, in the same order. Built by linkObjects and read by
     * _copy, so it stays null until linkObjects has run after makeObjects.
     */
    private static ItemStack[] TYPED_INSTANCES;

    /**
     * Helpful grouping for ingredient IDs reserved for powder usage
     * mapping. The IDs are in descending order for effective range and
     * start at last instead of first.
     * @see #idLast
     */
    public enum Usage {

        /**
         * First id: 201
         */
        DRINK_FLAVOR(MAX_POWDERS_PER_USAGE*2),

        /**
         * First id: {@link #DRINK_FLAVOR current.idLast()}+1
         */
        BREAD_FLAVOR(DRINK_FLAVOR.idLast()+MAX_POWDERS_PER_USAGE),

        /**
         * First id: {@link #BREAD_FLAVOR current.idLast()}+1
         */
        COOKIE_FLAVOR(BREAD_FLAVOR.idLast()+MAX_POWDERS_PER_USAGE),

        /**
         * First id: {@link #COOKIE_FLAVOR current.idLast()}+1
         */
        SOUP_FLAVOR(COOKIE_FLAVOR.idLast()+MAX_POWDERS_PER_USAGE),

        /**
         * First id: {@link #SOUP_FLAVOR current.idLast()}+1
         */
        COLORING(SOUP_FLAVOR.idLast()+MAX_POWDERS_PER_USAGE),

        /**
         * First id: {@link #COLORING current.idLast()}+1
         */
        SEASONING_FLAVOR(COLORING.idLast()+MAX_POWDERS_PER_USAGE),

        /**
         * First id: {@link #SEASONING_FLAVOR current.idLast()}+1
         */
        OTHER(SEASONING_FLAVOR.idLast()+MAX_POWDERS_PER_USAGE);

        /**
         * Holds the block's highest ID. Each offset is the previous constant's idLast plus 200,
         * starting from 400. That gives DRINK_FLAVOR 201..400, BREAD_FLAVOR 401..600, and so on up
         * to OTHER 1401..1600.
         */
        private final int _offset;

        Usage(int offset){
            this._offset = offset;
        }

        /**
         * Ingredient ID in group with largest value.
         * 
         * @return usage group start
         */
        public int idLast() {
            return this._offset;
        }

        /**
         * Ingredient ID in group with smallest value. Will always be
         * non-zero.
         * 
         * @return usage group end
         */
        public int idFirst() {
            // The block spans exactly MAX_POWDERS_PER_USAGE IDs ending at idLast. For
            // DRINK_FLAVOR, 400-200+1 gives 201, and every later block starts higher, so the
            // result is never zero.
            return this._offset-MAX_POWDERS_PER_USAGE+1;
        }

    }

    /**
     * Returns the first and last ingredient IDs reserved for powder
     * usages.
     * 
     * @return id range
     */
    public static final int[] getReservedIngredientIdRange() {
        // The seven blocks are contiguous because each offset builds on the previous idLast, so
        // this returns {201, 1600}.
        return new int[] { Usage.DRINK_FLAVOR.idFirst(), Usage.OTHER.idLast() };
    }

    /**
     * Food powder variant 
     */
    public final static class Type implements Comparable<Type> {

        /**
         * Declared before the type constants because static fields initialize in textual order and
         * every constant's constructor uses this counter and the map below. Ordinals follow
         * declaration order: SYRUP gets 0, COCOA 1, APPLE 2, and so on.
         */
        static AtomicInteger _NEXT_ORDINAL = new AtomicInteger();

        /**
         * Keyed by the upper-cased name. findType and values read from here, and orderedValues
         * sorts these entries to fix the item order.
         */
        static final Map<String,Type> _VALUES = new ConcurrentHashMap<>(231);

        static final String _UNUSED = "unused";

        /**
         * Gets an unmodifiable view of the set of powder types.
         * 
         * @return immutable collection of powder types
         */
        public static final Collection<Type> values(){
            // Read-only view backed by the live map, in no defined order; use orderedValues for
            // ordinal order.
            return Collections.unmodifiableCollection(_VALUES.values());
        }

        /**
         * Declaration order fixes each type's ordinal, meta and item index, so inserting or
         * reordering constants shifts those numbers for every type after the change.
         */
        public static final Type SYRUP = new Type("SYRUP",new Ingredient("fpt_syrup",0,new ItemStackDef(Items.f_42501_),2),_DRINK,true,Integer.valueOf(171775));

        /**
         * 0x10101 sets bits 0, 8 and 16, so COCOA flavors drinks and cookies and can color food.
         */
        public static final Type COCOA = new Type("COCOA",new Ingredient("fpt_cocoa",0,new ItemStackDef(Items.f_42533_),2),0x10101,true,Integer.valueOf(8931339));

        public static final Type APPLE = new Type("APPLE",new Ingredient("fpt_apple",0,"foods/apples",1,2),0x111,true,Integer.valueOf(16774112));

        /**
         * 0x1110 sets bits 4, 8 and 12, for bread, cookie and soup flavor. PUMPKIN has a color
         * value but no color flag, so isColorer is false.
         */
        public static final Type PUMPKIN = new Type("PUMPKIN",new ItemStackDef(Blocks.f_50133_,4),0x1110,true,Integer.valueOf(16768161));

        /**
         * Passing the color object itself resolves to the overload that reads its int field, which
         * KELP and others do inline.
         */
        public static final Type MELON = new Type("MELON",new ItemStackDef(Blocks.f_50186_,4),_DRINK,true,SharedGlue.MapColor_PINK);

        public static final Type CARROT = new Type("CARROT",new ItemStackDef(Items.f_42619_,2),0x11011,true,Integer.valueOf(16748827));

        public static final Type DANDELION = new Type("DANDELION",new ItemStackDef(Items.f_41939_),0x10001,true,Integer.valueOf(16574754));

        public static final Type CACTUS = new Type("CACTUS",new ItemStackDef(Blocks.f_50128_, 4),0x11101,true,SharedGlue.MapColor_LIME);

        /**
         * 0x10000 is the color flag alone, so KELP only colors food.
         */
        public static final Type KELP = new Type("KELP",new Ingredient("fpt_kelp",0,_UNUSED),0x10000,true,Integer.valueOf(SharedGlue.MapColor_GREEN.f_76396_));

        public static final Type POPPY = new Type("POPPY",new ItemStackDef(Items.f_41940_),0x10001,true,Integer.valueOf(16711680));

        public static final Type MILK = new Type("MILK",new Ingredient("fpt_milk",0,"carrots:portions_large_milk",4,1),_DRINK,true,Integer.valueOf(16777181));

        public static final Type POTATO = new Type("POTATO",new ItemStackDef(Items.f_42620_,2),0x1010,true,Integer.valueOf(16775636));

        public static final Type EGG = new Type("EGG",new Ingredient("fpt_egg",0,"carrots:portions_raw_egg"),_BREAD,true,Integer.valueOf(16777100));

        public static final Type INK = new Type("INK",new ItemStackDef(Items.f_42532_),0x10001,true,Integer.valueOf(SharedGlue.MapColor_BLACK.f_76396_));

        public static final Type INK_KELP = new Type("INK_KELP",new Ingredient("fpt_inkkelp",0,_UNUSED),0x10000,true,Integer.valueOf(SharedGlue.MapColor_BLACK.f_76396_));

        public static final Type MUSHROOM = new Type("MUSHROOM",new Ingredient("fpt_shroom",0,"foods/raw_mushrooms"),_SOUP,true,Integer.valueOf(11306333));

        public static final Type ROSE = new Type("ROSE",new Ingredient("fpt_rose",0,"foods/flowers/roses"),_COLOR,true,Integer.valueOf(SharedGlue.MapColor_RED.f_76396_));

        /**
         * With no color value, color() falls back to 0xF1F1F1 and isColorer stays false.
         */
        public static final Type GELATIN = new Type("GELATIN",new ItemStackDef(Items.f_42500_,2),_NONE,true);

        public static final Type CHEESE = new Type("CHEESE",new Ingredient("fpt_cheez",0,"foods/cheeses"),_SOUP+_BREAD,true,Integer.valueOf(16772518));

        public static final Type FEATHER = new Type("FEATHER",new ItemStackDef(Items.f_42402_),_NONE,true);

        public static final Type MUSCLE_MIX = new Type("MUSCLE_MIX",new Ingredient("fpt_muscle",0,_UNUSED),_NONE,true,Integer.valueOf(3419182));

        public static final Type BUSHTEA = new Type("BUSHTEA",new Ingredient("fpt_bushtea",0,_UNUSED),_COLOR,true,Integer.valueOf(6585650));

        public static final Type DANDTEA = new Type("DANDTEA",new Ingredient("fpt_dandtea",0,_UNUSED),_NONE,true,Integer.valueOf(13873231));

        public static final Type CREAM = new Type("CREAM",new Ingredient("fpt_cream",0,_UNUSED),_NONE,true,Integer.valueOf(15128708));

        public static final Type VINEGAR = new Type("VINEGAR",new Ingredient("fpt_vinegar",0,_UNUSED),_NONE,true,null);

        /**
         * Filler value where none is specified.
         */
        public static final Type FILLER = new Type("CLEAR",new Ingredient("fpt_filler",0,_UNUSED),_NONE,false,null);

        public static final Type BATTER_MIX = new Type("BATTER_MIX",new Ingredient("fpt_battermix",0,_UNUSED),_SEASON,true,null);

        /**
         * The registered name is JERKY_MIX, not the field name, so findType("jerky_mix") returns
         * this type while findType("jerky_rub") returns null. FILLER likewise registers as CLEAR.
         */
        public static final Type JERKY_RUB = new Type("JERKY_MIX",new Ingredient("fpt_jerkymix",0,_UNUSED),_SEASON,true,null);

        public static final Type POTATO_STARCH = new Type("POTATO_STARCH",new Ingredient("fpt_starch",0,_UNUSED),_NONE,true,null);

        public static final Type BEET = new Type("BEET",new Ingredient("fpt_beet",0,"foods/beets",1,2),0x11000,true,Integer.valueOf(12612474));

        public static final Type CHORUSFRUIT = new Type("CHORUSFRUIT",new Ingredient("fpt_chorus",0,new ItemStackDef(Items.f_42730_),1),0x10001,true,Integer.valueOf(7887224));

        public static final Type SPORE_BLOSSOM = new Type("SPOREBLOSSOM",new Ingredient("fpt_spblo",0,new ItemStackDef(Items.f_151014_),2),_COLOR,true,Integer.valueOf(SharedGlue.MapColor_PINK.f_76396_));

        public static final Type FLOWERPOWER = new Type("PINKFLOWERS",new Ingredient("fpt_flower",0,_UNUSED),_COLOR,true,Integer.valueOf(SharedGlue.MapColor_PINK.f_76396_));

        public static final Type UGLI_FRUIT = new Type("UGLI",new Ingredient("fpt_ugli",0,_UNUSED),_NONE,true,Integer.valueOf(15921735));

        public static final Type SUNFLOWER_SEEDS = new Type("SUNFLOWER_SEEDS",new Ingredient("fpt_sunflower",0,_UNUSED),_NONE,true,null);

        public static final Type SUNBUTTER_MIX = new Type("SUNBUTTER_MIX",new Ingredient("fpt_sunbuttmix",0,_UNUSED),_NONE,true,null);

        public static final Type HONEY = new Type("HONEY",new Ingredient("fpt_honey",0,new ItemStackDef(Items.f_42787_,3),1),_NONE,true,null);

        public static final Type XYLITOL = new Type("XYLITOL",new Ingredient("fpt_xylitol",0,_UNUSED),_NONE,true,null);

        public static final Type WATER = new Type("WATER",new Ingredient("fpt_water",0,_UNUSED),_NONE,true,null);

        public static final Type WILD_ROOT = new Type("WILDROOT",new Ingredient("fpt_wldroot",0,"carrots:additives/wild_roots",1,2),_NONE,true,null);

        /**
         * The constructor upper-cases lower-case names, so this registers as STRAWBERRY. Its false
         * flag means craftability depends on the ingredient being enabled or on extended farming.
         */
        public static final Type STRAWBERRY = new Type("strawberry",new Ingredient("fpt_strbery",0,"foods/strawberries",1,2),_DRINK,false,Integer.valueOf(14508385));

        public static final Type BLUEBERRY = new Type("blueberry",new Ingredient("fpt_blubery",0,"foods/blueberries",1,3),_DRINK,false,Integer.valueOf(6384842));

        public static final Type PEANUTS = new Type("peanuts",new Ingredient("fpt_peanut",0,"foods/peanuts",1,3),_NONE,false,Integer.valueOf(12816928));

        public static final Type MANGO = new Type("mango",new Ingredient("fpt_mango",0,"foods/mangoes",2,1),_DRINK,false,Integer.valueOf(16759296));

        public static final Type PINEAPPLE = new Type("pineapple",new Ingredient("fpt_pinaple",0,"foods/whole_pineapples",4,1),_DRINK,false,Integer.valueOf(16769875));

        public static final Type COCONUT = new Type("coconut",new Ingredient("fpt_conut",0,"foods/whole_coconuts",2,1),_NONE,false,null);

        public static final Type PEPPERCORN = new Type("peppercorn",new Ingredient("fpt_blkpepr",0,"seeds/peppercorn",1,3),_SEASON,false,null);

        public static final Type ONION = new Type("onion",new Ingredient("fpt_onion",0,"foods/onions"),_SEASON,false,null);

        public static final Type LEEK = new Type("leek",new Ingredient("fpt_leek",0,"foods/leeks"),_SEASON+_SOUP,false,Integer.valueOf(15859668));

        public static final Type TOMATO = new Type("tomato",new Ingredient("fpt_tomato",0,"foods/tomatoes",1,2),_SOUP,false,Integer.valueOf(14111549));

        public static final Type CELERY = new Type("celery",new Ingredient("fpt_celery",0,"foods/whole_celery"),_SEASON,false,Integer.valueOf(15859668));

        public static final Type GARLIC = new Type("garlic",new Ingredient("fpt_garlic",0,"foods/whole_garlic"),_SEASON,false,null);

        public static final Type COFFEEBEAN = new Type("coffee",new Ingredient("fpt_koffee",0,"seeds/coffee_bean",3,1),_NONE,false,Integer.valueOf(8931339));

        public static final Type BOUILLON = new Type("bouillon",new Ingredient("fpt_bouillon",0,_UNUSED),_SEASON,true,Integer.valueOf(14463308));

        public static final Type STEW_MIX = new Type("stew_mix",new Ingredient("fpt_stewmix",0,_UNUSED),_SEASON,false,Integer.valueOf(16377013));

        public static final Type CITRUS_MIX = new Type("citrus_mix",new Ingredient("fpt_citrusmix",0,"foods/limes"),_DRINK,false,Integer.valueOf(13563136));

        public static final Type MOCHA_MIX = new Type("mocha_mix",new Ingredient("fpt_mochamix",0,_UNUSED),_NONE,false,Integer.valueOf(7289344));

        public static final Type BERRY_MIX = new Type("berry_mix",new Ingredient("fpt_berrymix",0,_UNUSED),_DRINK,true,Integer.valueOf(13241050));

        public static final Type PICKLING_MIX = new Type("pickling_mix",new Ingredient("fpt_picklin",0,_UNUSED),_SEASON,false,null);

        private final String _name;

        private final int _ordinal;

        /**
         * Used as item meta, for equality and as the ID offset in toIngredient. Every shown
         * constructor passes -1, making it equal to the ordinal.
         */
        private final int _meta;

        /**
         * When true, isCraftable ignores setUncraftable.
         */
        private boolean _vanillaFlag;

        private final Ingredient _item;

        /**
         * Bit set built from the usage flags declared on the outer class.
         */
        private final int _uses;

        /**
         * Packed RGB value, or null for a powder with no color.
         */
        private final Integer _colorValue;

        /**
         * Upper-cases the name with the root locale and takes the next ordinal. meta is the given
         * id when it is non-negative, otherwise the ordinal. A null item throws
         * NullPointerException after the ordinal has already been consumed.
         */
        Type(int id,String name,Ingredient item,int uses,boolean vanilla,Integer colorValue) {
            name = name.toUpperCase(java.util.Locale.ROOT);
            this._name = name;
            this._ordinal = _NEXT_ORDINAL.getAndIncrement();
            this._meta = (id < 0) ? this._ordinal : id;
            this._item = Objects.requireNonNull(item);
            this._uses = uses;
            this._vanillaFlag = vanilla;
            this._colorValue = colorValue;
            // putIfAbsent keeps the first type registered under a name. A later type with the same
            // name still takes an ordinal but never enters the map, so findType, orderedValues and
            // makeObjects skip it. Names must stay unique for item indexes to match ordinals.
            _VALUES.putIfAbsent(name,this);
        }

        Type(String name,Ingredient item,int uses,boolean vanilla,Integer colorValue) {
            this(-1,name,item,uses,vanilla,colorValue);
        }

        /**
         * Wraps a bare item definition in an Ingredient named fpt_unused with id 0, so every type
         * ends up with a non-null ingredient.
         */
        public Type(String name,ItemStackDef item,int uses,boolean vanilla,Integer colorValue) {
            this(-1,name,new Ingredient("fpt_unused",0,item),uses,vanilla,colorValue);
        }

        Type(String name,ItemStackDef item,int uses,boolean vanilla,MaterialColor color) {
            this(name,item,uses,vanilla,Integer.valueOf(color.f_76396_));
        }

        public Type(String name,ItemStackDef item,int uses,int multiplier,boolean vanilla,Integer colorValue) {
            this(name,new Ingredient("fpt_unused",0,item,multiplier),uses,vanilla,colorValue);
        }

        /**
         * Leaves the color null, as GELATIN and FEATHER do.
         */
        public Type(String name,ItemStackDef item,int uses,boolean vanilla) {
            this(name,new Ingredient("fpt_unused",0,item),uses,vanilla,null);
        }

        public final String name() {
            return this._name;
        }

        /**
         * Used for item IDs, config keys and default ingredient names; upper-casing it again gives
         * back the map key.
         */
        public final String name_lowercased() {
            return name().toLowerCase(java.util.Locale.US);
        }

        public final int ordinal() {
            return this._ordinal;
        }

        public final int meta() {
            return this._meta;
        }

        /**
         * Gets what the powder is made from. Never {@code null}.
         */
        Ingredient item() {
            return this._item;
        }

        /**
         * Each usage check masks a single flag bit. CHEESE's _SOUP+_BREAD value, 0x1010, passes
         * both isBreadFlavor and isSoupFlavor.
         */
        public boolean isBreadFlavor() {
            return (this._uses & _BREAD) == _BREAD;
        }

        public boolean isDrinkFlavor() {
            return (this._uses & _DRINK) == _DRINK;
        }

        public boolean isSoupFlavor() {
            return (this._uses & _SOUP) == _SOUP;
        }

        public boolean isCookieFlavor() {
            return (this._uses & _COOKIE) == _COOKIE;
        }

        public boolean isSeasoningFlavor() {
            return (this._uses & _SEASON) == _SEASON;
        }

        /**
         * Checks if powder colors food when applied.
         * 
         * @return true if can change food to this color
         */
        public boolean isColorer(){
            // Needs both a color value and the color flag. SYRUP has a color but only the drink
            // flag, so it is not a colorer, while KELP has both.
            return this._colorValue!=null && (this._uses&_COLOR)==_COLOR;
        }

        /**
         * @return the RGB value of this powder's color or null if
         * it has none.
         */
        public Integer colorValue() {
            return this._colorValue;
        }

        public boolean isAlwaysPresent() {
            return this._vanillaFlag;
        }

        /**
         * Replaces the ingredient's enabled check with a constant false, and nothing shown
         * restores it. This only changes isCraftable for types whose always-present flag is false,
         * and only while extended farming is off.
         */
        public void setUncraftable() {
            this._item.setEnabled(Misc.ALWAYS_FALSE);
        }

        /**
         * Checks if the powder is craftable; FILLER and WATER never are.
         * 
         * @return true if can craft via normal lookup
         */
        public boolean isCraftable() {
            // FILLER and WATER are rejected by identity first. Any other type is craftable if it
            // is always present, its ingredient is enabled, or extended farming is on. Nothing is
            // cached, so each call sees current config and setUncraftable state.
            return (this != Type.FILLER && this != Type.WATER)
                    && (isAlwaysPresent() || this._item.isEnabled()
                            || VfpConfig.hasExtendedFarming());
        }

        /**
         * A true show-everything argument bypasses the craftability check entirely.
         */
        public boolean isCraftableOrForceShown(boolean show_everything){
            return show_everything || isCraftable();
        }

        @Override
        public String toString(){
            // Pipe-separated name, meta, flag bits and color; SYRUP gives "SYRUP|0|1|171775".
            StringBuilder sb = new StringBuilder(50);
            sb.append(name()).append("|").append(meta()).append("|").append(this._uses);
            sb.append("|").append(colorValue());
            return sb.toString();
        }

        @Override
        public boolean equals(Object o) {
            // Equality looks only at meta, so two types with the same meta are equal whatever
            // their names.
            return (o==null)?false:((o instanceof Type)?((Type)o)._meta==this._meta:false);
        }

        @Override
        public int hashCode(){
            return this._meta+this._name.hashCode();
        }

        @Override
        public int compareTo(Type o) {
            // Orders by ordinal, which is declaration order; a null argument sorts before this
            // type.
            if (o==null) {
                return 1;
            } else if (o==this) {
                return 0;
            } else {
                return (this._ordinal>o._ordinal)?1:((this._ordinal<o._ordinal)?-1:0);
            }
        }

        /**
         * Gets an ordinal (index) ordered snapshot list of the food
         * powder types.
         * 
         * @return ordered mutable list of types
         */
        public static final List<Type> orderedValues() {
            // Copies the map values into a new list and sorts it by ordinal. The result matches
            // the index order used by INSTANCES, and changes to the list do not touch the
            // registry.
            List<Type> list = new ArrayList<>(_VALUES.values());
            Collections.sort(list);
            return list;
        }

    }

    /**
     * Set from the config in finishConfigFinally. While it is true, isHiddenByDefault(Type)
     * reports nothing as hidden.
     */
    private static boolean _UNCONDITIONAL_SHOWALL = false;

    /**
     * Each instance wraps one variant whose data carries the Type that varid, color and
     * isHiddenByDefault read back.
     */
    FoodPowder(VfpVariant variant){
        super(VfpOid.FoodPowder,false,variant);
        grouped("foodpowders");
        autoregister();
    }

    @Override
    public final float getCompostChance(ItemLike what){
        // The 0.25 chance applies only when asked about this same item; any other item gets -1.
        return what==this?0.25f:-1f;
    }

    @Override
    public boolean isHiddenByDefault() {
        // Hidden when the superclass says so or when this powder's type fails the craftability
        // rule below.
        return super.isHiddenByDefault() || isHiddenByDefault(this._variant.datadata(Type.class));
    }

    public final static boolean isHiddenByDefault(Type type) {
        // Before finishConfigFinally runs, the flag is false, so hiding follows isCraftable alone.
        return _UNCONDITIONAL_SHOWALL?false:!type.isCraftable();
    }

    public String varid(){
        // Returns the lower-cased registered name, e.g. "cocoa" for COCOA.
        return this._variant.datadata(Type.class).name_lowercased();
    }

    @Override
    public int color(ItemStack stack) {
        Integer color = this._variant.datadata(Type.class).colorValue();
        // Types without a color value, such as GELATIN, use the fallback 0xF1F1F1.
        return (color!=null)?color.intValue():0xF1F1F1;
    }

    public List<ItemStack> copyOfAllVariantMembers(){
        // Builds a new list each call in ordinal order. It needs linkObjects to have run,
        // otherwise reading the length of the null array throws NullPointerException.
        ArrayList<ItemStack> all = new ArrayList<>(TYPED_INSTANCES.length+2);
        for (ItemStack powder:TYPED_INSTANCES) {
            all.add(powder.m_41777_());
        }
        return all;
    }

    public final static void makeObjects() {
        // The null check makes repeated calls do nothing, so types constructed after the first
        // call get no item.
        if (INSTANCES == null) {
            List<VfpVariant> variants = new ArrayList<>(113);
            String basename = VfpOid.FoodPowder.fmlid();
            // Sorting by ordinal makes each variant's list index equal its type's ordinal, which
            // every INSTANCES[type.ordinal()] lookup relies on.
            List<Type> typeDefs = Type.orderedValues();
            for (Type type:typeDefs) {
                // The item id is the base id, an underscore and the lower-cased name, e.g.
                // <base>_cocoa.
                String fmlid = basename+"_"+type.name().toLowerCase(java.util.Locale.US);
                // variants.size() before the add is the index this variant will occupy. meta comes
                // from the type, and the creative tab is left null.
                variants.add(new VfpTransientVariant(variants.size(),type.meta(),fmlid,null,type,(CreativeModeTab)null));
                // isCraftable already rejects these two by identity; this also switches off their
                // ingredients' enabled checks.
                if (type==Type.FILLER || type==Type.WATER) {
                    type.setUncraftable();
                }
            }
            VARIANT_ARRAY = variants.toArray(VfpVariant.EMPTY_ARRAY);
            INSTANCES = new FoodPowder[VARIANT_ARRAY.length];
            // Builds one item per variant at the same index.
            for (int i=0; i<VARIANT_ARRAY.length; i++){
                INSTANCES[i] = new FoodPowder(VARIANT_ARRAY[i]);
            }
        }
    }

    public final static void linkObjects() {
        // Does nothing until makeObjects has filled INSTANCES.
        if (INSTANCES != null) {
            List<ItemStack> instances = new ArrayList<>(71);
            for (FoodPowder foodpowder:INSTANCES) {
                // Every template has a count of one; _copy derives stacks of other sizes from
                // these.
                instances.add(foodpowder.createInstance(foodpowder, 1));
            }
            TYPED_INSTANCES = instances.toArray(ItemStacks.EMPTY_ARRAY);
        }
    }

    /*
     * Marks mixes uncraftable when the powders they need are not
     * craftable, then records each powder's presence in the config.
     */
    private final static void detectUncraftableFoodPowders(VfpConfig config) {
        // The mix checks run before the presence loop so the recorded state already includes mixes
        // disabled here. Without PEPPERCORN, both STEW_MIX and PICKLING_MIX are disabled.
        if (!Type.PEPPERCORN.isCraftable()) {
            Type.STEW_MIX.setUncraftable();
            Type.PICKLING_MIX.setUncraftable();
        }
        // STEW_MIX also needs both CELERY and GARLIC; losing either one disables it.
        if (!Type.CELERY.isCraftable() || !Type.GARLIC.isCraftable()) {
            Type.STEW_MIX.setUncraftable();
        }
        if (!Type.COFFEEBEAN.isCraftable()) {
            Type.MOCHA_MIX.setUncraftable();
        }
        // CITRUS_MIX depends on whether the ingredient group "foods/citrus_fruits" is defined, not
        // on another powder.
        if (!RID.isIngredientDefined("foods/citrus_fruits")) {
            Type.CITRUS_MIX.setUncraftable();
        }
        // Covers every item, including FILLER and WATER, which are always recorded as not present.
        for (FoodPowder foodpowder : INSTANCES) {
            Type type = foodpowder._variant.datadata(Type.class);
            if (type.isCraftable()) {
                config.setPresent(type.name_lowercased());
            } else {
                config.setNotPresent(type.name_lowercased());
            }
        }
    }

    private final static void rewardGelatinPowder(VfpConfig config){
        // Rewards a two-powder gelatin stack with the same experience as the bone craft.
        ItemStack gelatin_powder = _copy(Type.GELATIN,2);
        VfpRewards.addRewardingCraftItem(gelatin_powder,LikeFood.bone.craftExperience());
    }

    private final static void rewardCompounds(VfpConfig config){
        // All reward stacks come from _copy, so linkObjects must have run before setRecipeRewards.
        ItemStack syrup = _copy(Type.SYRUP,1);
        VfpRewards.addRewardingCraftItem(syrup,OneXp.Per10.value());
        ItemStack feather_dust = _copy(Type.FEATHER,1);
        VfpRewards.addRewardingCraftItem(feather_dust,OneXp.Per06.value());
        ItemStack muscle_dust = _copy(Type.MUSCLE_MIX,1);
        VfpRewards.addRewardingCraftItem(muscle_dust,OneXp.Per03.value());
        ItemStack bushtea_powder = _copy(Type.BUSHTEA,3);
        VfpRewards.addRewardingCraftItem(bushtea_powder,OneXp.Per02.value());
        ItemStack dand_powder = _copy(Type.DANDTEA,3);
        VfpRewards.addRewardingCraftItem(dand_powder,OneXp.Per02.value());
        ItemStack flowerpower = _copy(Type.FLOWERPOWER,2);
        VfpRewards.addRewardingCraftItem(flowerpower,OneXp.Per03.value());
        // The vinegar count comes from VfpCapacity.ADDITIVE_BATCH rather than a fixed number.
        ItemStack vinegar_powder = _copy(Type.VINEGAR,VfpCapacity.ADDITIVE_BATCH.count());
        VfpRewards.addRewardingCraftItem(vinegar_powder,OneXp.Per03.value());
        ItemStack ugli_powder = _copy(Type.UGLI_FRUIT,3);
        VfpRewards.addRewardingCraftItem(ugli_powder,OneXp.Per06.value());
    }

    private final static void rewardBuiltinMixes(VfpConfig config){
        ItemStack mix_powder = _copy(Type.BATTER_MIX,3);
        VfpRewards.addRewardingCraftItem(mix_powder, OneXp.Per10.value());
        mix_powder = _copy(Type.JERKY_RUB,6);
        VfpRewards.addRewardingCraftItem(mix_powder, OneXp.Per10.value());
        mix_powder = _copy(Type.STEW_MIX,6);
        VfpRewards.addRewardingCraftItem(mix_powder, OneXp.Per06.value());
        mix_powder = _copy(Type.CITRUS_MIX,6);
        VfpRewards.addRewardingCraftItem(mix_powder,OneXp.Per06.value());
        mix_powder = _copy(Type.MOCHA_MIX,6);
        VfpRewards.addRewardingCraftItem(mix_powder,OneXp.Per06.value());
    }

    private final static void autorecipeBrewingReactants(VfpConfig config) {
        // All four brewing entries depend on the potion-brewing config switch. The FLOWERPOWER
        // item is fetched from INSTANCES by ordinal, so makeObjects must have run.
        if (config.includePotionBrewing()) {
            BrewEffect.addRecipeFor(INSTANCES[Type.FLOWERPOWER.ordinal()], SharedGlue.PotionType_luck);
            // The same luck potion converts to SUPER_GOOD_JUJU with flower powder, but to
            // BADD_JUJU with fermented feather or the item listed after it.
            BrewEffect.addConversionFor(SharedGlue.PotionType_luck,INSTANCES[Type.FLOWERPOWER.ordinal()],VfpPotions.SUPER_GOOD_JUJU);
            BrewEffect.addConversionFor(SharedGlue.PotionType_luck,VfpObj.Fermented_Feather_obj,VfpPotions.BADD_JUJU);
            BrewEffect.addConversionFor(SharedGlue.PotionType_luck,Items.f_42592_,VfpPotions.BADD_JUJU);
        }
    }

    /**
     * Registers rewards, then brewing entries; it needs both makeObjects and linkObjects to have
     * run first.
     */
    static final void setRecipeRewards(IModRuntime runtime) {
        VfpConfig config = (VfpConfig)runtime.getConfig();
        rewardGelatinPowder(config);
        rewardCompounds(config);
        rewardBuiltinMixes(config);
        autorecipeBrewingReactants(config);
    }

    static final void finishConfigFinally(IModRuntime runtime) {
        VfpConfig config = (VfpConfig)runtime.getConfig();
        // The show-all flag is stored first, and later isHiddenByDefault calls read it.
        _UNCONDITIONAL_SHOWALL = config.showAllItemsInUI();
        detectUncraftableFoodPowders(config);
    }

    private final static ItemStack _copy(Type powder,int amount){
        // The assert only runs when assertions are enabled. Without them, a missing linkObjects
        // call shows up as a NullPointerException on the array access.
        assert(TYPED_INSTANCES!=null);
        return ItemStacks.copy(TYPED_INSTANCES[powder.ordinal()], amount);
    }

    private final static ItemStackDef _copydef(Type powder,int amount){
        assert(INSTANCES!=null);
        // Builds the definition from the item itself rather than a template stack, so it only
        // needs makeObjects.
        return new ItemStackDef(INSTANCES[powder.ordinal()],amount);
    }

    /**
     * Creates a food powder ingredient for the given powder type.
     * 
     * @param powder the food powder to ingredientize
     * @param amount amount required in a given recipe
     * @param usage optional ID usage tag (null is OTHER)
     * @param preferredName optional desired name (null for powder
     *        type name)
     * @return the new ingredient
     * 
     * @throws IllegalStateException if FoodPowders.Type violates
     *         recipe part number range
     */
    @Nullable
    public final static Ingredient toIngredient(
            Type powder,
            int amount,
            @Nullable Usage usage,
            @Nullable String preferredName){
        Ingredient ingredient = null;
        // A null powder returns null without any validation. Otherwise a null usage becomes OTHER
        // and a null name becomes the lower-cased type name.
        if (powder!=null) {
            if (usage==null) usage = Usage.OTHER;
            if (preferredName==null) preferredName = powder.name_lowercased();
            // meta must lie in 0..199 so that idLast minus meta stays inside the chosen block;
            // otherwise Validate.validState throws IllegalStateException.
            boolean metaCheck = powder.meta()>=0 && powder.meta()<MAX_POWDERS_PER_USAGE;
            Validate.validState(metaCheck,"A food powder's meta value MUST be between 0 and %d exclusive",
                                MAX_POWDERS_PER_USAGE);
            // IDs count down from the top of the block. COCOA (meta 1) with DRINK_FLAVOR gets
            // 400-1=399, and with a null usage it falls into OTHER and gets 1599.
            ingredient = new Ingredient(preferredName,usage.idLast()-powder.meta(),_copydef(powder,amount));
            // The enabled check calls isCraftable every time it is asked, so later setUncraftable
            // or config changes reach the ingredient.
            ingredient.setEnabled(()->powder.isCraftable());
        }
        return ingredient;
    }

    /**
     * Creates a food powder ingredient for the given powder type
     * with an amount of one.
     * 
     * @param powder the food powder to ingredientize
     * @param usage optional ID usage tag (null is OTHER)
     * @param preferredName optional desired name (null for powder
     *        type name)
     * @return the new ingredient
     * 
     * @throws IllegalStateException if FoodPowders.Type violates
     *         recipe part number range
     */
    @Nullable
    public final static Ingredient toIngredient(Type powder,@Nullable Usage usage,@Nullable String preferredName){
        // Delegates with an amount of one, keeping the same range check and defaults.
        return toIngredient(powder, 1, usage, preferredName);
    }

    /**
     * Creates a food powder ingredient for the given powder type
     * with an explicit ingredient id.
     * 
     * @param powder the food powder to ingredientize
     * @param id required ingredient id
     * @param preferredName optional desired name (null for powder
     *        type name)
     * @return the new ingredient
     */
    @Nullable
    public final static Ingredient toIngredient(
            @Nullable Type powder,
            int id,
            @Nullable String preferredName) {
        Ingredient ingredient = null;
        if (powder!=null) {
            if (preferredName==null) preferredName = powder.name_lowercased();
            // Uses the given id as is, with no check against the Usage blocks, and always an
            // amount of one.
            ingredient = new Ingredient(preferredName,id,_copydef(powder,1));
        }
        return ingredient;
        
    }

    public final static boolean is(ItemStack stack,Type powder) {
        boolean found = false;
        // Returns false for a null type or an empty stack. Otherwise it tests the stack against
        // the item built for this type, so it needs makeObjects but not linkObjects.
        if (powder!=null && !ItemStacks.isEmpty(stack)) {
            found = stack.m_150930_(INSTANCES[powder.ordinal()]);
        }
        return found;
    }

    /**
     * Shortcut for {@link #_copy(Type, int)} that tolerates a null
     * powder type.
     * @param powder type of powder wanted
     * @param amount quantity
     * @return the food powder stack or null if no powder type
     */
    @Nullable
    public final static ItemStack get(@Nullable Type powder,int amount) {
        ItemStack item = null;
        if (powder!=null) {
            // Unlike getDef, this reads TYPED_INSTANCES and so needs linkObjects.
            item = _copy(powder,amount);
        }
        return item;
    }

    /**
     * Shortcut for {@link #_copydef(Type, int)} that tolerates a null
     * powder type.
     * 
     * @param powder type of powder wanted
     * @param amount quantity
     * @return the food powder definition or null if no powder type
     */
    @Nullable
    public final static ItemStackDef getDef(@Nullable Type powder, int amount) {
        ItemStackDef defn = null;
        if (powder!=null) {
            defn = _copydef(powder,amount);
        }
        return defn;
    }

    /**
     * Gets the powder whose name matches a type name without concern
     * for case.
     * 
     * @param name type keyname
     * @return matching food powder type or null if none e.g.
     *         'cocoa' resolves to member COCOA
     * @throws NullPointerException if name null
     */
    @Nullable
    public final static Type findType(@Nonnull String name) {
        // Upper-cases with the root locale to match the map keys, so 'Cocoa' and 'COCOA' both
        // resolve. Keys are registered names, so 'clear' finds FILLER while 'filler' finds
        // nothing.
        return Type._VALUES.get(name.toUpperCase(Locale.ROOT));
    }

    /**
     * Gets the powder whose name matches a type name without concern
     * for case; always returns a value (FILLER if cannot look up
     * name).
     * 
     * @param name type keyname
     * @return matching food powder type (never null) e.g.
     *         'cocoa' resolves to member COCOA
     * @throws NullPointerException if name null
     */
    @Nonnull
    public final static Type findTypeOrFiller(@Nonnull String name) {
        Type hit = findType(name);
        // Unknown names map to FILLER, which isCraftable always rejects.
        return hit==null?Type.FILLER:hit;
    }

    /**
     * Calls the consumer on each known food powder type except
     * FILLER and WATER.
     * @param consumer callback which takes each powder type
     */
    public final static void process(@Nonnull Consumer<FoodPowder.Type> consumer){
        // A null consumer is ignored despite the annotation. Types are visited in ordinal order,
        // and FILLER and WATER are skipped by identity.
        if (consumer!=null) {
            for (Type t:Type.orderedValues()) {
                if (t!=FoodPowder.Type.FILLER && t!=FoodPowder.Type.WATER) {
                    consumer.accept(t);
                }
            }
        }
    }

}
