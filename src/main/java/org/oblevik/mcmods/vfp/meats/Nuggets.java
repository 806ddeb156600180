/*
 * Builds every nugget item variant from a fixed table of species, then builds a combined New
 * Yorker food. makeObjects walks NuggetDef, whose installVariants appends fried, jerky and combo
 * variant descriptors to one shared list. Each descriptor becomes a Nuggets instance in a static
 * map keyed by metadata. linkLikeFoods, setRecipeRewards, fried and copyOfAllVariantMembers all
 * read that map, so makeObjects has to run before them.
 */
package org.oblevik.mcmods.vfp.meats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.oblevik.mcmods.lib.api.IVariant;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.OneXp;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpTransientVariant;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * Nuggets (and jerky bits) in various pantry forms: fried, jerky and combo.
 * <p>
 * Nuggets come in different types referred to as 'species' (<code>NuggetDef</code>).
 * For every species there are variants for:
 * <ol>
 * <li>fried style</li>
 * <li>jerky style</li>
 * <li>combo style (heavy or not)</li>
 * </ol>
 * Fried and jerky versions each have their own 'prep' (uncooked) variant; jerky
 * also has a single insta-consumed jerky bit variant.
 *
 * @see VfpVariant
 * @see LikeFood
 */
public final class Nuggets extends VfpPantryMultiItem implements IVariant {

    /**
     * Render-type keys shared between species: Chicken and Pork both use LIGHT_MEAT, and Beef and
     * Mutton both use DARK_MEAT, so they get the same render names.
     */
    private static final String DARK_MEAT = "dark_meat";
    private static final String LIGHT_MEAT = "light_meat";
    private static final String ANY_FISH = "fish";
    private static final String ANY_VEGGIE = "veggie";
    private static final String SQUID = "squid";

    /**
     * Root definitions for the different 'species' and variants thereof.
     */
    public enum NuggetDef {

        /*
         * meta, id/name, render type, fry?, dry?, mix?, heavy?, harmful?
         */
        Chicken(12, "chicken", LIGHT_MEAT, true, false, true, false, true),
        Beef(24, "beef", DARK_MEAT, true, true, true, false, false),
        Mutton(36, "mutton", DARK_MEAT, true, false, true, false, false),
        Pork(48, "pork", LIGHT_MEAT, true, false, true, false, true),
        Fish(60, "fish", ANY_FISH, true, true, true, false, false),
        Mushroom(72, "mushrooms", "mushroom", true, false, true, false, false),
        Veggie(84, "veggies", ANY_VEGGIE, true, false, true, false, false),
        Squid(96, "squid", SQUID, true, false, true, false, false),
        Porkchop(108, "cooked_pork", "cooked_pork", true, false, true, true, false),
        Carrots(120, "carrots", "carrots", true, false, true, true, false),
        ;

        /**
         * Base metadata for the species. Each species owns a block of 12 starting here and only
         * uses offsets 0 to 7, so blocks never overlap.
         */
        private final int _meta_raw;
        private final String _name;
        final String _type;
        final boolean _can_fry;
        final boolean _can_dry;
        final boolean _can_mix;
        private final boolean _heavy;
        final boolean _harmful;

        NuggetDef(int meta, String name, String kind, boolean fry, boolean dry, boolean mix, boolean heavy,
                boolean harmful) {
            _meta_raw = meta;
            _name = name;
            _type = kind;
            _heavy = heavy;

            _can_fry = fry;
            _can_dry = dry;
            _can_mix = mix;

            _harmful = harmful;
        }

        /**
         * Appends this species' variants for one style, each indexed by the list size at the
         * moment it is added. With a null plate it adds the prep item at prep_meta, a single bit
         * at prep_meta+2 for jerky only, then the finished item at prep_meta+1. For Beef jerky
         * (prep_meta 27) that appends 27, 29, then 28. Combo passes a non-null plate, which skips
         * the prep step and adds only the finished item carrying that plate.
         */
        private void install(int prep_meta, String variety, LikeFood plate, List<VfpVariant> variants) {
            boolean jerky = "jerky".equals(variety);
            if (plate == null) { // FYI: if plate is null means not a recipe version
                String fmlid = ("nuggets_" + _name + "_" + variety + "_prep");
                String rendername = ("nuggets_" + _type + "_" + variety + "_prep");
                variants.add(new VfpTransientVariant(variants.size(), prep_meta + 0, fmlid,
                        LikeFood.uncooked_nuggets, rendername, null));
                // Only the uncooked items (prep and jerky bit) get marked harmful; the finished
                // variant added below never is.
                if (_harmful) {
                    variants.get(variants.size()-1).setHarmful();
                }
                if (jerky) {
                    // The singular "nugget_" prefix is what the Nuggets constructor tests to make
                    // this bit insta-consumed.
                    fmlid = ("nugget_" + _name + "_" + variety);
                    rendername = ("nugget_" + _type + "_" + variety);
                    variants.add(new VfpTransientVariant(variants.size(), prep_meta + 2, fmlid,
                            LikeFood.jerky_bit, rendername, null));
                    if (_harmful) {
                        variants.get(variants.size()-1).setHarmful();
                    }
                }
            }
            String fmlid = ("nuggets_" + _name + "_" + variety);
            String rendername = ("nuggets_" + _type + "_" + variety);
            // The finished food is three jerky bits for jerky, heavy or plain nuggets for fried,
            // or the given plate for combo.
            variants.add(new VfpTransientVariant(variants.size(), prep_meta + 1, fmlid,
                    ((plate == null ? (jerky ? LikeFood.jerky_bit_x3 : (_heavy ? LikeFood.nuggets_heavy
                            : LikeFood.nuggets)) : plate)), rendername, null));
        }

        /**
         * Every species can fry and mix, but only Beef and Fish can dry, so the table yields 10*3
         * + 2*3 = 36 variants.
         */
        void installVariants(List<VfpVariant> variants) {
            if (_can_fry) {
                install(fried_prep_meta(), "fried", null, variants);
            }
            if (_can_dry) {
                install(jerky_prep_meta(), "jerky", null, variants);
            }
            if (_can_mix) {
                install(combo_prep_meta(), "combo", (_heavy ? LikeFood.nuggets_combo_heavy
                        : LikeFood.nuggets_combo), variants);
            }
        }

        /**
         * These offsets match what install derives from each prep meta: the finished item is
         * prep+1 and the jerky bit is prep+2. For example, jerky prep 3 gives jerky 4 and bit 5,
         * and combo prep 6 gives combo 7.
         */
        final int fried_prep_meta() {
            return _meta_raw + 0;
        }

        final int fried_meta() {
            return _meta_raw + 1;
        }

        final int fried_one_meta() {
            return _meta_raw + 2;
        }

        final int jerky_prep_meta() {
            return _meta_raw + 3;
        }

        final int jerky_meta() {
            return _meta_raw + 4;
        }

        final int jerky_one_meta() {
            return _meta_raw + 5;
        }

        final int combo_prep_meta() {
            return _meta_raw + 6;
        }

        final int combo_meta() {
            return _meta_raw + 7;
        }

        /**
         * Rebuild the fmlids that install gives the finished items and the jerky bit.
         */
        final String combo_fmlid() {
            return ("nuggets_" + _name + "_combo");
        }

        final String fried_fmlid() {
            return ("nuggets_" + _name + "_fried");
        }

        final String jerky_fmlid() {
            return ("nuggets_" + _name + "_jerky");
        }

        final String jerky_one_fmlid() {
            return ("nugget_" + _name + "_jerky");
        }
    }

    /**
     * Ctor but you only need the variant metadata object...make sure it
     * matches one we know about though! (in other words, don't create
     * any Nuggets variants outside what VFP supports.)
     *
     * @param variant metadata marker for Nuggets
     */
    public Nuggets(VfpVariant variant) {
        super(VfpOid.Nuggets, false, variant);

        _gid = "nuggets";

        // Only the jerky bit matches this prefix, because every other fmlid begins with
        // "nuggets_".
        if (variant.fmlid().startsWith("nugget_")) { // see jerky_one_fmlid()
            setInstaConsume();
        }

        // Registration runs last, after the group id and the insta-consume flag are set.
        autoregister();
    }

    @Override
    public float getCompostChance(ItemLike what) {
        // Returns -1 when asked about any other item. Otherwise it returns 1.0 for the New Yorker
        // object and 0.55 for the rest.
        return (what == this ? (this == VfpObj.Nuggets_NewYorker_obj ? 1.0F : 0.55F) : -1F);
    }

    public String varid() {
        return getVariant().fmlid();
    }

    public List<ItemStack> copyOfAllVariantMembers() {
        // Throws if makeObjects has not yet filled INSTANCES. HashMap iteration gives no fixed
        // order to the result.
        ArrayList<ItemStack> only_cooked = new ArrayList<ItemStack>(INSTANCES.size());
        for (Nuggets nuggets : INSTANCES.values()) {
            // Drops the insta-consumed jerky bits and every _prep item, leaving only finished
            // fried, jerky and combo nuggets.
            if ((!nuggets._instaConsumeAllowed) && (!nuggets._variant.fmlid().endsWith("_prep"))) {
                only_cooked.add(new ItemStack(nuggets));
            }
        }
        return only_cooked;
    }

    /**
     * All variant descriptors, in the order installVariants appended them.
     */
    static VfpVariant[] VARIANT_ARRAY;

    /**
     * One Nuggets per variant, keyed by metadata. It stays null until makeObjects runs, and that
     * null also serves as the not-yet-built flag.
     */
    private static Map<Integer, Nuggets> INSTANCES;

    static final void makeObjects() {
        // Makes repeat calls do nothing.
        if (INSTANCES == null) {
            List<VfpVariant> variants = new ArrayList<VfpVariant>(71);
            for (NuggetDef nuggetDef : NuggetDef.values()) {
                nuggetDef.installVariants(variants);
            }

            VARIANT_ARRAY = variants.toArray(VfpVariant.EMPTY_ARRAY);

            INSTANCES = new HashMap<Integer, Nuggets>(71, 0.9F);

            for (int i = 0; i < VARIANT_ARRAY.length; i++) {
                VfpVariant variant = VARIANT_ARRAY[i];
                // Keys are metadata values, e.g. Beef fried is 24 + 1 = 25; the 12-wide blocks
                // keep every key unique.
                INSTANCES.put(variant.metadata(), new Nuggets(variant));
            }

            // The New Yorker is a separate food composed from combo heavy, a veg portion and a
            // combo boost, not one of the map's variants.
            VfpObj.Nuggets_NewYorker_obj = VfpBuilder.newFood("nuggets", VfpOid.Nuggets_NewYorker, new LikeFood("ny_nugets", -1, new LikeFood[]{
                        LikeFood.nuggets_combo_heavy,
                        LikeFood.veg_portion,
                        LikeFood.combo_boost1,}));
        }
    }

    static final void linkLikeFoods() {
        // Looks up Chicken fried prep (12), Beef combo (24 + 7 = 31) and Porkchop combo (108 + 7 =
        // 115). Throws if makeObjects has not run.
        LikeFood.uncooked_nuggets.food().item(INSTANCES.get(NuggetDef.Chicken.fried_prep_meta()));
        LikeFood.nuggets_combo.food().item(INSTANCES.get(NuggetDef.Beef.combo_meta()));
        LikeFood.nuggets_combo_heavy.food().item(INSTANCES.get(NuggetDef.Porkchop.combo_meta()));
    }

    static final void setRecipeRewards(VfpConfig config) {
        if (INSTANCES != null) {
            // The New Yorker always gives XP. Of the map's items, only combo variants, whose fmlid
            // ends in "_combo", get the Per03 reward.
            VfpRewards.addRewardingCraftItem(new ItemStack(VfpObj.Nuggets_NewYorker_obj), OneXp.Always.value());
            for (Nuggets nuggets : INSTANCES.values()) {
                if (nuggets._variant.fmlid().endsWith("_combo")) {
                    VfpRewards.addRewardingCraftItem(new ItemStack(nuggets), OneXp.Per03.value());
                }
            }
        }
    }


    public static final ItemStack fried(NuggetDef def) {
        // Kept when the map is null, def is null, or the species cannot fry. For example,
        // fried(Beef) instead looks up key 25.
        ItemStack out = ItemStack.f_41583_;
        if ((INSTANCES != null) && (def != null)) {
            if (def._can_fry) {
                out = new ItemStack(INSTANCES.get(def.fried_meta()));
            }
        }
        return out;
    }
}
