/*
 * Holds a fixed catalogue of packaged food entries and builds sorted variant lists from it. Each
 * constructor call gets the next number in its category from incr and stores the entry in FOODS
 * under its resource id. The static constants fill both maps when the class initializes, and the
 * public constructors can add entries or whole new categories later. The init overloads and values
 * scan FOODS for one category and apply an exclusion or inclusion filter. They then wrap the
 * matches as variants or collect them, and sort the result.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

import org.apache.commons.lang3.ArrayUtils;
import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Enumeration of core-friendly "packed" food items arranged into categories;
 * used to auto-generate useful processing food item lists.
 */
@ParametersAreNonnullByDefault
public final class PackagedFood implements Comparable<PackagedFood> {

    /**
     * Fixed food categories, each with a base offset. The second init adds this offset to an
     * entry's per-category number when matching contained variants: cooked_meat's 0x660 plus
     * COOKED_CHICKEN's number 2 gives 0x662.
     */
    public enum Type {
        /**
         * meat's 001 is an octal literal equal to 1. Each constant's name() is the category string
         * that the constants store, so these names are what type(), known() and the builders
         * compare.
         */
        meat(001), bakery(0x110), vegetable(0x330), fruit(0x550), cooked_meat(0x660), general(0x770), powders(0xAA0), sandwiches(0xBB0), liquids(0xCC0);
        public int shared_metaoffset() {
            return _offset;
        }
        public static int reservedSlotCount() {
            return 0x80;
        }
        public static final int idLastUsed() {
            return 0x1900;
        }
        /**
         * Finds the constant by a linear, exact, case-sensitive match on names and returns null
         * when none matches; for example "Meat" gives null.
         */
        @Nullable public static final Type from(String name) {
            for (Type t: Type.values())
                if (t.name().equals(name)) return t;
            return null;
        }
        private Type(int metaoffset) {
            _offset = metaoffset;
        }
        private final int _offset;
    }

    /**
     * The container kind of an entry. The first init puts its prefix in front of the short name
     * when short names are off, so INK_SAC with JAR yields "jar_of_squidink". JAR is also the only
     * kind for which samplefluid can return a fluid.
     */
    public enum ContainerHint {
        BAG("bag_of_"), TIE("bunch_of_"), JAR("jar_of_"), PAK("paket_of_");
        public final String prefix() {
            return _prefix;
        }
        private ContainerHint(String prefix) {
            _prefix = prefix;
        }
        private final String _prefix;
    }

    // ITEM GROUPS

    private static final Map<String,Integer> TYPE_GROUPS = new Hashtable<>();
    /**
     * Maps each resource id to the first entry built with it, since putIfAbsent keeps an existing
     * mapping. This map and TYPE_GROUPS above must be declared before the constants, because
     * static fields initialize in textual order and every constant's constructor writes to both.
     * The iteration order is unspecified, so each builder sorts its result.
     */
    private static final Map<ResourceLocation,PackagedFood> FOODS = new ConcurrentHashMap<>(0xCC7, 0.75f, 2);

    // BAKERY

    public static final PackagedFood BREAD = new PackagedFood(Type.bakery, "bread", "bread", LikeFood.bread);
    public static final PackagedFood ENRICHED_BREAD = new PackagedFood(Type.bakery, ModInfo.rstring("enriched_bread"), "enriched_bread", LikeFood.enriched_bread);
    /**
     * Declaration order sets the per-category numbers: BREAD gets 0, ENRICHED_BREAD 1 and CAKE 2.
     * Inserting or moving a constant shifts the numbers of every later entry in its category.
     */
    public static final PackagedFood CAKE = new PackagedFood(Type.bakery, "cake", "cakes", LikeFood.cake, VfpCapacity.HALF_TRAY, VfpCapacity.SMALL_STACK);
    public static final PackagedFood PUMPKIN_PIE = new PackagedFood(Type.bakery, "pumpkin_pie", "pumpkin_pies", LikeFood.pumpkin_pie, VfpCapacity.BAKERS_TRAY, VfpCapacity.MEDIUM_STACK);
    /**
     * A null capacity makes sample fall back to the TRAY count. BULK_STACK only sets the maximum
     * stack.
     */
    public static final PackagedFood COOKIE = new PackagedFood(Type.bakery, "cookie", "cookies", LikeFood.cookie, null, VfpCapacity.BULK_STACK);
    public static final PackagedFood EGG_PIE = new PackagedFood(Type.bakery, ModInfo.rstring("egg_pie"), "egg_pies", LikeFood.egg_pie, VfpCapacity.BAKERS_TRAY, VfpCapacity.MEDIUM_STACK);

    // VEGETABLES

    public static final PackagedFood POTATO = new PackagedFood(Type.vegetable, "potato", "potatoes", LikeFood.uncooked_potato, null, VfpCapacity.BULK_STACK);
    public static final PackagedFood CARROT = new PackagedFood(Type.vegetable, "carrot", "carrots", LikeFood.uncooked_carrot, null, VfpCapacity.BULK_STACK);
    public static final PackagedFood BEETROOT = new PackagedFood(Type.vegetable, "beetroot", "beetroots", LikeFood.uncooked_beetroot, VfpCapacity.SMALL_CROP_BUNDLE, VfpCapacity.BULK_STACK);
    public static final PackagedFood BROWN_MUSHROOM = new PackagedFood(Type.vegetable, "brown_mushroom", "brown_mushrooms", LikeFood.mushroom, VfpCapacity.SMALL_CROP_BUNDLE, VfpCapacity.BULK_STACK);
    public static final PackagedFood RED_MUSHROOM = new PackagedFood(Type.vegetable, "red_mushroom", "red_mushrooms", LikeFood.red_mushroom, VfpCapacity.SMALL_CROP_BUNDLE, VfpCapacity.BULK_STACK);
    /**
     * The resource id and the short name differ here. With the TIE container, the long form of the
     * id is "bunch_of_green_kelp".
     */
    public static final PackagedFood GREEN_KELP = new PackagedFood(Type.vegetable, ModInfo.rstring("washed_kelp_niblet"), "green_kelp", LikeFood.raw_veg_medley, VfpCapacity.LEAFY_CROP_BUNDLE, VfpCapacity.BULK_STACK, ContainerHint.TIE);
    public static final PackagedFood INK_KELP = new PackagedFood(Type.vegetable, ModInfo.rstring("ink_kelp"), "ink_kelp", LikeFood.raw_veg_medley, VfpCapacity.LEAFY_CROP_BUNDLE, VfpCapacity.BULK_STACK, ContainerHint.TIE);

    // FRUITS

    public static final PackagedFood RED_APPLE = new PackagedFood(Type.fruit, "apple", "red_apples", LikeFood.apple, null, VfpCapacity.BULK_STACK);
    public static final PackagedFood CHORUS_FRUIT = new PackagedFood(Type.fruit, "chorus_fruit", "chorus_fruit", LikeFood.chorus_fruit, null, VfpCapacity.BULK_STACK);
    public static final PackagedFood SWEET_BERRIES = new PackagedFood(Type.fruit, "sweet_berries", "sweet_berries", LikeFood.sweet_berries, VfpCapacity.TINY_CROP_BUNDLE, VfpCapacity.BULK_STACK);

    // GENERIC

    public static final PackagedFood COCOA_BEANS = new PackagedFood(Type.general, "cocoa_beans", "cocoa_beans", LikeFood.cocoa_seed, null, VfpCapacity.BULK_STACK);
    public static final PackagedFood SUGARCANE = new PackagedFood(Type.general, "sugar_cane", "sugar_cane", LikeFood.cane_section, null, VfpCapacity.BULK_STACK);
    public static final PackagedFood RAW_SUGAR = new PackagedFood(Type.general, ModInfo.rstring("hardened_sugar"), "hardened_sugar", LikeFood.hardened_sugar);
    public static final PackagedFood BAD_TATOES = new PackagedFood(Type.general, "poisonous_potato", "green_potatoes", LikeFood.bad_potato, null, VfpCapacity.BULK_STACK);

    // MEATS

    public static final PackagedFood CHICKEN_EGG = new PackagedFood(Type.meat, "egg", "chicken_eggs", LikeFood.uncooked_egg, null, VfpCapacity.BULK_STACK);
    /**
     * Raw and cooked forms belong to different categories, and each category is numbered on its
     * own: CHICKEN_EGG is meat's 0 and FRIED_CHICKEN_EGG is cooked_meat's 0.
     */
    public static final PackagedFood FRIED_CHICKEN_EGG = new PackagedFood(Type.cooked_meat, ModInfo.rstring("fried_egg"), "fried_eggs", LikeFood.fried_egg);
    public static final PackagedFood STEAMED_CHICKEN_EGG = new PackagedFood(Type.cooked_meat, ModInfo.rstring("steamed_egg"), "steamed_eggs", LikeFood.egg);
    public static final PackagedFood CHICKEN = new PackagedFood(Type.meat, "chicken", "chicken", LikeFood.uncooked_chicken);
    public static final PackagedFood COOKED_CHICKEN = new PackagedFood(Type.cooked_meat, "cooked_chicken", "chicken_cooked", LikeFood.chicken);
    public static final PackagedFood CODFISH = new PackagedFood(Type.meat, "cod", "cod", LikeFood.uncooked_fish, null, VfpCapacity.BULK_STACK);
    public static final PackagedFood COOKED_CODFISH = new PackagedFood(Type.cooked_meat, "cooked_cod", "cod_cooked", LikeFood.fish);
    public static final PackagedFood SALMON = new PackagedFood(Type.meat, "salmon", "salmon", LikeFood.uncooked_salmon, null, VfpCapacity.BULK_STACK);
    public static final PackagedFood COOKED_SALMON = new PackagedFood(Type.cooked_meat, "cooked_salmon", "salmon_cooked", LikeFood.salmon);
    public static final PackagedFood PUFFERFISH = new PackagedFood(Type.meat, ModInfo.rstring("pufferfish_raw_cleaned"), "pufferfish", LikeFood.uncooked_pufferfish, null, VfpCapacity.BULK_STACK);
    public static final PackagedFood COOKED_PUFFERFISH = new PackagedFood(Type.cooked_meat, ModInfo.rstring("pufferfish_cooked"), "pufferfish_cooked", LikeFood.pufferfish);
    public static final PackagedFood PORK = new PackagedFood(Type.meat, "porkchop", "pork", LikeFood.uncooked_pork);
    public static final PackagedFood COOKED_PORK = new PackagedFood(Type.cooked_meat, "cooked_porkchop", "pork_cooked", LikeFood.pork);
    public static final PackagedFood BEEF = new PackagedFood(Type.meat, "beef", "beef", LikeFood.uncooked_beef);
    public static final PackagedFood COOKED_BEEF = new PackagedFood(Type.cooked_meat, "cooked_beef", "beef_cooked", LikeFood.beef);
    public static final PackagedFood MUTTON = new PackagedFood(Type.meat, "mutton", "mutton", LikeFood.uncooked_mutton);
    public static final PackagedFood COOKED_MUTTON = new PackagedFood(Type.cooked_meat, "cooked_mutton", "mutton_cooked", LikeFood.mutton);
    public static final PackagedFood RABBIT = new PackagedFood(Type.meat, "rabbit", "rabbit", LikeFood.uncooked_rabbit);
    public static final PackagedFood COOKED_RABBIT = new PackagedFood(Type.cooked_meat, "cooked_rabbit", "rabbit_cooked", LikeFood.rabbit);
    public static final PackagedFood HORSE = new PackagedFood(Type.meat, ModInfo.rstring("horse_raw"), "horse", LikeFood.uncooked_horse);
    public static final PackagedFood COOKED_HORSE = new PackagedFood(Type.cooked_meat, ModInfo.rstring("horse_cooked"), "horse_cooked", LikeFood.horse);
    public static final PackagedFood GOAT = new PackagedFood(Type.meat, ModInfo.rstring("goat_raw"), "goat", LikeFood.uncooked_goat);
    public static final PackagedFood COOKED_GOAT = new PackagedFood(Type.cooked_meat, ModInfo.rstring("goat_cooked"), "goat_cooked", LikeFood.goat);
    public static final PackagedFood WOLF = new PackagedFood(Type.meat, ModInfo.rstring("wolf_raw"), "wolf", LikeFood.uncooked_wolf);
    public static final PackagedFood COOKED_WOLF = new PackagedFood(Type.cooked_meat, ModInfo.rstring("wolf_cooked"), "wolf_cooked", LikeFood.wolf);
    public static final PackagedFood SQUID = new PackagedFood(Type.meat, ModInfo.rstring("squidd_raw"), "squid", LikeFood.uncooked_squid);
    public static final PackagedFood COOKED_SQUID = new PackagedFood(Type.cooked_meat, ModInfo.rstring("squidd_cooked"), "squid_cooked", LikeFood.squid);
    public static final PackagedFood PORK_HOCKS = new PackagedFood(Type.meat, ModInfo.rstring("hocks_raw"), "hocks", LikeFood.uncooked_pork_hocks);
    /**
     * Shares PORK_HOCKS' food but has its own id, so it gets its own entry and number.
     */
    public static final PackagedFood SALTED_PORK_HOCKS = new PackagedFood(Type.meat, ModInfo.rstring("hocks_raw_salted"), "hocks_salted", LikeFood.uncooked_pork_hocks);
    public static final PackagedFood COOKED_PORK_HOCKS = new PackagedFood(Type.cooked_meat, ModInfo.rstring("hocks_cooked"), "hocks_smoked", LikeFood.smoked_pork_hocks);
    public static final PackagedFood PIGTAILS = new PackagedFood(Type.meat, ModInfo.rstring("pigtail_raw"), "pigtails", LikeFood.uncooked_pigtail);
    public static final PackagedFood SALTED_PIGTAILS = new PackagedFood(Type.meat, ModInfo.rstring("pigtail_salted"), "pigtails_salted", LikeFood.uncooked_pigtail);
    public static final PackagedFood LLAMA = new PackagedFood(Type.meat, ModInfo.rstring("llama_raw"), "llama", LikeFood.uncooked_llama);
    public static final PackagedFood COOKED_LLAMA = new PackagedFood(Type.cooked_meat, ModInfo.rstring("llama_cooked"), "llama_cooked", LikeFood.llama);
    // specials and misc
    public static final PackagedFood ROTTEN_FLESH = new PackagedFood(Type.meat, "rotten_flesh", "rotten_flesh", LikeFood.rotten_flesh, null, VfpCapacity.BULK_STACK);
    public static final PackagedFood SANITIZED_ROTTEN_FLESH = new PackagedFood(Type.meat, ModInfo.rstring("sanitized_flesh"), "spam_raw", LikeFood.sanitized_flesh, null, VfpCapacity.BULK_STACK);
    public static final PackagedFood BONES = new PackagedFood(Type.meat, "bone", "bones", LikeFood.bone, null, VfpCapacity.BULK_STACK);

    // LIQUIDS

    public static final PackagedFood INK_SAC = new PackagedFood(Type.liquids, "ink_sac", "squidink", LikeFood.air, null, VfpCapacity.LIQUID_STACK, ContainerHint.JAR);
    /**
     * Because this entry uses JAR, samplefluid looks its id up as a fluid.
     */
    public static final PackagedFood LUMINESCE_SAC = new PackagedFood(Type.liquids, "superblocks:luminesce_sac", "luminesce", LikeFood.air, null, VfpCapacity.LIQUID_STACK, ContainerHint.JAR);

    // SANDWICHES

    public static final PackagedFood FRYEGG_SANDWICHES = new PackagedFood(Type.sandwiches, ModInfo.rstring("fried_egg_sandwich"), "sandwich_fryegg", LikeFood.fryegg_sandwich);
    public static final PackagedFood CHEESE_SANDWICHES = new PackagedFood(Type.sandwiches, ModInfo.rstring("cheese_sandwich"), "sandwich_cheeze", LikeFood.cheese_sandwich);
    public static final PackagedFood HAMEGG_SANDWICHES = new PackagedFood(Type.sandwiches, ModInfo.rstring("ham_egg_sandwich"), "sandwich_hamegg", LikeFood.hamegg_sandwich);

    // IMPL

    private PackagedFood(Type type, String rid, String name, LikeFood like) {
        // Short form used by the constants. It passes the category's name, builds the
        // ResourceLocation from the string and uses BAG. The five-argument constructor then leaves
        // capacity null and sets LARGE_STACK's count as the maximum.
        this(type.name(), new ResourceLocation(rid), name, like, ContainerHint.BAG);
    }
    /**
     * Any string is accepted as a category. The first use of a new string creates its group in
     * TYPE_GROUPS, and from then on known() accepts it in the builders.
     */
    public PackagedFood(String type, ResourceLocation rid, String short_name, LikeFood like, ContainerHint c) {
        _typeid = type;
        // The number is taken before the id is registered. If putIfAbsent finds the id already
        // present, this instance keeps its number but is not in FOODS, so the builders never see
        // it.
        _meta = incr(type);
        _id = Objects.requireNonNull(rid);
        // A null food becomes LikeFood.air in both full constructors, so food() does not return
        // null for entries built here.
        _food = (like!=null) ? like : LikeFood.air;
        _name = short_name;
        _capacity = null;
        _maxstack = VfpCapacity.LARGE_STACK.count();
        _container = (c!=null) ? c : ContainerHint.BAG;
        FOODS.putIfAbsent(rid, this);
    }
    /**
     * Public form with an explicit capacity and maximum stack and the BAG container. A null max
     * falls back to LARGE_STACK.
     */
    public PackagedFood(Type type, String rid, String name, LikeFood like, VfpCapacity cap, VfpCapacity max) {
        this(type.name(), new ResourceLocation(rid), name, like, cap, max, ContainerHint.BAG);
    }
    /**
     * Used by the constants that need a container other than BAG, such as TIE for the kelp and JAR
     * for the sacs.
     */
    private PackagedFood(Type type, String rid, String name, LikeFood like, VfpCapacity cap, VfpCapacity max, ContainerHint c) {
        this(type.name(), new ResourceLocation(rid), name, like, cap, max, c);
    }
    public PackagedFood(String type, ResourceLocation rid, String short_name, LikeFood like, VfpCapacity cap, VfpCapacity maxstk, ContainerHint c) {
        _typeid = type;
        _meta = incr(type);
        _id = Objects.requireNonNull(rid);
        _food = (like!=null) ? like : LikeFood.air;
        _name = short_name;
        _capacity = cap;
        // Stores the count itself, not the VfpCapacity constant.
        _maxstack = (maxstk!=null) ? maxstk.count() : VfpCapacity.LARGE_STACK.count();
        _container = (c!=null) ? c : ContainerHint.BAG;
        FOODS.putIfAbsent(rid, this);
    }
    /**
     * The per-category number from incr, without the Type offset added.
     */
    public final int typemeta() {
        return _meta;
    }
    public final String type() {
        return _typeid;
    }
    public final ResourceLocation id() {
        return _id;
    }
    /**
     * The short name used to build variant ids, distinct from the resource id.
     */
    public final String fmlid_suffix() {
        return _name;
    }
    public final LikeFood food() {
        return _food;
    }
    public final ContainerHint container() {
        return _container;
    }
    /**
     * Null when the entry was built without a capacity; sample, toString and the variant builders
     * pass it through as it is.
     */
    public final VfpCapacity capacity() {
        return _capacity;
    }
    public final Integer maxstack() {
        return _maxstack;
    }
    /**
     * Prefers the item named by the entry's own id, and uses the food's sample when the created
     * stack's m_41619_() is true. The count comes from capacity, or from TRAY when capacity is
     * null. It is set only when m_41619_() is false on the chosen stack; otherwise the stack is
     * returned as it came. CAKE, for example, gets HALF_TRAY's count.
     */
    public final ItemStack sample() {
        ItemStack out = ItemStacks.create(_id);
        if (out.m_41619_()) out = _food.sample();
        int n = (capacity()!=null) ? capacity().count() : VfpCapacity.TRAY.count();
        if (!out.m_41619_()) out.m_41764_(n);
        return out;
    }
    @Nonnull
    public final Fluid samplefluid() {
        Fluid f = Fluids.NO_FLUID;
        // Only JAR entries whose id is a defined fluid get a fluid, looked up by the id's string
        // form. Every other case returns Fluids.NO_FLUID, so the result is never null.
        if (container()==ContainerHint.JAR && Fluids.isDefined(id())) f = Fluids.getFluid(id().toString());
        return f;
    }
    @Override
    public int compareTo(PackagedFood o) {
        // Throws explicitly on null, and the same instance returns 0 at once.
        if (o==null) throw new NullPointerException();
        if (o==this) return 0;
        // Orders by the category string alphabetically, not by offset, so "cooked_meat" sorts
        // before "meat" even though meat's offset is lower. Within a category the per-category
        // number decides, which follows construction order.
        int i = _typeid.compareTo(o._typeid);
        if (i==0) i = (_meta > o._meta)? 1 : ((_meta < o._meta)? -1 : 0);
        return i;
    }
    @Override
    public String toString() {
        // _typeid is a String, so the char is appended as text and not added as a number.
        return _typeid + '/' + _name + '@' + _meta + "[cap=" + _capacity + ",max=" + _maxstack + "] for " + _food;
    }

    private final String _typeid;
    private final ResourceLocation _id;
    private final int _meta;
    private final String _name;
    private final LikeFood _food;
    private final VfpCapacity _capacity;
    private final Integer _maxstack;
    private final ContainerHint _container;
    /**
     * Returns 0 for a category's first entry and one more than the stored value after that, then
     * stores the new value. A third entry, for example, reads 1 and gets 2. Locking TYPE_GROUPS
     * makes the read and the write one step, so concurrent constructors in the same category never
     * get the same number.
     */
    private static int incr(String typeid) {
        int n;
        synchronized (TYPE_GROUPS) {
            Integer m = TYPE_GROUPS.get(typeid);
            if (m==null) n = 0; else n = m.intValue()+1;
            TYPE_GROUPS.put(typeid, n);
        }
        return n;
    }

    // BUILDER

    public static final String[] groups() {
        // A snapshot of the known category names, in Hashtable key order, which is unspecified. It
        // includes any categories added through the public constructors.
        return TYPE_GROUPS.keySet().toArray(ArrayUtils.EMPTY_STRING_ARRAY);
    }
    public static final boolean known(String typeid) {
        // True once any entry of that category has been constructed.
        return TYPE_GROUPS.containsKey(typeid);
    }

    // API

    private static final VfpVariant _new_variant(PackagedFood pf, int index, String fmlid) {
        // A plain variant carrying the entry's food, capacity, maximum stack and the entry itself;
        // the caller chooses the index and the id.
        return new VfpVariant(index, fmlid, pf._food, pf._capacity, pf._maxstack, pf, /*no subblock*/null);
    }
    /**
     * Generates the PackagedFood enum entries for the specified category
     * with a specified offset to add to the local (base zero) metadata
     * of the enum entries.
     *
     * @param typeid category to build entries for
     * @param shortnames if true then the returned list will have abbreviated FML ids
     * (just the registry name part without the container prefix)
     * @param idoffset meta offset added to all meta ids (0 is implicit default)
     * @param exclusions null or items in category to exclude from support
     * @return the variants or null if category not found
     */
    public static final VfpVariant[] init(String typeid, boolean shortnames, int idoffset, List<PackagedFood> exclusions) {
        // An unknown category gives null, not an empty array.
        if (!known(typeid)) return null;
        // The raw empty list is only read here, through contains and isEmpty.
        if (exclusions==null) exclusions = Collections.EMPTY_LIST;
        final List<VfpVariant> variants = new ArrayList<VfpVariant>(0x10F);
        VfpVariant variant;
        synchronized (FOODS) {
            // Iterates the live map. The lock is the map object's monitor, which makes the three
            // builders wait for each other; the constructors' putIfAbsent does not take it.
            for (PackagedFood pf: FOODS.values()) {
                if (typeid.equals(pf.type()) && !exclusions.contains(pf)) {
                    String fmlid = (shortnames)? pf.fmlid_suffix() : (pf.container().prefix() + pf.fmlid_suffix());
                    // Without exclusions the index is the entry's per-category number. With any
                    // exclusion it is the number of variants added so far, so it follows the map's
                    // unspecified iteration order: the indices are dense but not tied to
                    // declaration order.
                    int index = (exclusions.isEmpty())? pf._meta : variants.size();
                    // A positive offset produces a transient variant whose id is the offset plus
                    // the number; offset 0x110 with CAKE's number 2 gives 0x112. Zero or a
                    // negative offset takes the plain path.
                    if (idoffset > 0) {
                        final int id = idoffset + pf._meta;
                        variant = new VfpTransientVariant(index, id, fmlid, pf._food, pf._capacity, pf._maxstack, pf, /*no subblock*/null);
                    }
                    else {
                        variant = _new_variant(pf, index, fmlid);
                    }
                    variants.add(variant);
                }
            }
        }
        // Sorting gives a result order that does not depend on the map's iteration order.
        Collections.sort(variants);
        return variants.toArray(VfpVariant.EMPTY_ARRAY);
    }
    /**
     * Generates a set of derivative variants of enum entries from a specified category
     * with a specified name tag. Entries whose metadata matches one of the 'contained'
     * variants get a tray-sized stack of the inner container item attached instead of
     * their food.
     *
     * @param type category to build entries for
     * @param what name tag to prefix on all generated variant ids
     * @param innerContainerItem item to attach to generated variants that match a contained variant
     * @param contained variants whose metadata marks entries as holding the inner container item
     * @param filter null or items in category to either exclude from support or
     *        to include in support
     * @param exclusion if true then exclude items in category 'filter'
     * otherwise if false then include items in category 'filter'
     * @return the variants
     */
    public static final VfpVariant[] init(Type type, String what, Item innerContainerItem, VfpVariant[] contained, List<PackagedFood> filter, boolean exclusion) {
        // With a null filter and exclusion false nothing matches and the result is empty; with
        // exclusion true every entry of the category is kept.
        if (filter==null) filter = Collections.EMPTY_LIST;
        final List<VfpVariant> variants = new ArrayList<VfpVariant>(0x10F);
        VfpVariant variant;
        synchronized (FOODS) {
            for (PackagedFood pf: FOODS.values()) {
                // Keeps an entry when its presence in filter differs from the value of exclusion.
                if (type.name().equals(pf.type()) && ((exclusion && !filter.contains(pf)) || (!exclusion && filter.contains(pf)))) {
                    // The id is what, an underscore and the short name, with no container prefix.
                    String fmlid = what + '_' + pf.fmlid_suffix();
                    Object subcontainer = null;
                    // contained is iterated directly. An entry matches when some variant's
                    // metadata equals the entry's number plus the Type offset, for example
                    // bakery's 0x110 plus CAKE's 2, which is 0x112.
                    for (VfpVariant v: contained) {
                        if (v.metadata()==(pf._meta + type.shared_metaoffset())) {
                            // Stops at the first match and attaches innerContainerItem at the TRAY
                            // count.
                            subcontainer = new ItemStack(innerContainerItem, VfpCapacity.TRAY.count());
                            break;
                        }
                    }
                    // A matched entry gets no food and carries the stack; every other entry gets
                    // the ordinary variant. Every variant here has index -1.
                    if (subcontainer!=null)
                        variant = new VfpVariant(-1, fmlid, /*food*/null, pf._capacity, pf._maxstack, subcontainer, /*dstack*/null);
                    else
                        variant = _new_variant(pf, -1, fmlid);
                    variants.add(variant);
                }
            }
        }
        Collections.sort(variants);
        return variants.toArray(VfpVariant.EMPTY_ARRAY);
    }
    /**
     * Given the name of an item group and an optional filter list, returns the PackagedFood
     * enum entries for this category/type except when the 'exclusion' flag is given and true
     * then only those enum entries NOT in the filter are returned (making the filter list an
     * exclusion list). By default, if a non-empty filter list is given then the return list
     * will contain only the items specified in the filter list.
     *
     * @param typeid the category to build entries for
     * @param exclusion if true then exclude items in category 'filter'
     * otherwise include items in category 'filter'
     * @param filter optional inclusion or exclusion list
     * @return the list of values in the category/subset or null if group not found
     */
    @Nullable
    public static final List<PackagedFood> values(String typeid, boolean exclusion, @Nullable List<PackagedFood> filter) {
        // An unknown category gives null; a known category with no selected entries gives an empty
        // list.
        if (!known(typeid)) return null;
        // The selection rule matches the second init: a null filter with exclusion false selects
        // nothing.
        List<PackagedFood>filtered = (filter!=null) ? filter : Collections.EMPTY_LIST;
        List<PackagedFood>matches = new ArrayList<PackagedFood>(0x65);
        synchronized (FOODS) {
            for (PackagedFood food: FOODS.values()) {
                if (typeid.equals(food.type())) {
                    if ((exclusion && !filtered.contains(food)) || (!exclusion && filtered.contains(food)))
                        matches.add(food);
                }
            }
        }
        // Sorted by compareTo, so within the category the entries come in order of their
        // per-category number.
        Collections.sort(matches);
        return matches;
    }
}
