/*
 * Defines fourteen kebab variants as separate items of one multi-item type, stored in INSTANCES in
 * VARIANT_ARRAY order: each even index is an uncooked skewer and the next odd index its cooked
 * form. makeObjects must run first; before that, every lookup returns a shared constant stack.
 * setRecipeRewards later caches one ItemStack per variant in TYPED_INSTANCES, and from then on
 * lookups draw on those cached stacks.
 */
package org.oblevik.mcmods.vfp.meats;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.api.IVariant;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

/**
 * Variety pack of skewers: meat, poultry, fish, veggie, fruit, adventure and bear
 * kebabs, each as an uncooked and a cooked variant.
 */
public final class Kebab extends VfpPantryMultiItem implements IVariant {
    
    /**
     * The ids given match the array positions. The raw-then-cooked pairing used by
     * copyOfAllVariantMembers and setRecipeRewards needs each raw entry to sit directly before its
     * cooked one.
     */
    private static final VfpVariant[] VARIANT_ARRAY = {
            new VfpVariant(0,"kebab_meat_raw",LikeFood.uncooked_kebab),
            new VfpVariant(1,"kebab_meat",LikeFood.kebab),
            new VfpVariant(2,"kebab_poultry_raw",LikeFood.uncooked_kebab).setHarmful(),
            new VfpVariant(3,"kebab_poultry",LikeFood.kebab),
            new VfpVariant(4,"kebab_fish_raw",LikeFood.uncooked_kebab),
            new VfpVariant(5,"kebab_fish",LikeFood.kebab),
            new VfpVariant(6,"kebab_veggie_raw",LikeFood.uncooked_kebab),
            new VfpVariant(7,"kebab_veggie",LikeFood.kebab),
            new VfpVariant(8,"kebab_fruit_raw",LikeFood.uncooked_kebab),
            new VfpVariant(9,"kebab_fruit",LikeFood.kebab),
            new VfpVariant(10,"kebab_adventure_raw",LikeFood.uncooked_kebab).setHarmful(),
            new VfpVariant(11,"kebab_adventure",LikeFood.kebab),
            new VfpVariant(12,"kebab_bear_raw",LikeFood.uncooked_kebab),
            new VfpVariant(13,"kebab_bear",LikeFood.kebab_heavy)
    };
    
    private static Kebab[] INSTANCES;
    private static ItemStack[] TYPED_INSTANCES;
    
    /*package*/ Kebab(VfpVariant vv) {
        super(VfpOid.Kebab,true,vv);
        grouped("bobs");
        autoregister();
    }
    
    @Override
    public float getCompostChance(ItemLike what) {
        return (what==this) ? 0.35f : -1.0f;
    }

    public String varid() {
        return getVariant().fmlid();
    }
    
    public List<ItemStack> copyOfAllVariantMembers() {
        final ArrayList<ItemStack> only_cooked = new ArrayList<>(11);
        // Steps over the pairs and takes i+1, so fourteen entries yield the seven cooked stacks at
        // indexes 1, 3, 5, 7, 9, 11 and 13.
        for(int i=0; i<VARIANT_ARRAY.length; i+=2) {
            only_cooked.add(Kebab.kebab(1,i+1));
        }
        return only_cooked;
    }
    
    static final void makeObjects() {
        if (INSTANCES==null) {
            INSTANCES = new Kebab[VARIANT_ARRAY.length];
            for (int i=0; i<INSTANCES.length; i++) {
                INSTANCES[i] = new Kebab(VARIANT_ARRAY[i]);
            }
            // Sits inside the same null guard, so the flatbread combo is created once, alongside
            // the first kebab instances. Its new LikeFood combines the heavy kebab, flour-only
            // bread and condiment profiles.
            VfpObj.Kebab_Flatbread_Combo_obj = VfpBuilder.newFood("bobs", VfpOid.Kebab_Flatbread_Combo,
                    new LikeFood("babombo",-1,new LikeFood[] {LikeFood.kebab_heavy,LikeFood.flouronly_bread,LikeFood.condiment}));
        }
    }
    
    private static final void addKebabs(int raw_index,int cooked_index,final List<ItemStack> instances) {
        instances.add(Kebab.kebab(raw_index));
        instances.add(Kebab.kebab(cooked_index));
    }
    
    static final void setRecipeRewards(final VfpConfig config) {
        // Runs only once INSTANCES exists, and only the first time. The pairs are added as 0-1,
        // 2-3, 4-5, 6-7, 8-9, 10-11 and 12-13, so TYPED_INSTANCES index i holds variant i, and a
        // lookup returns the same variant before and after caching.
        if (INSTANCES!=null && TYPED_INSTANCES==null) {
            final List<ItemStack> instances = new ArrayList<ItemStack>(29);
            final int mr = _MEAT_KEBAB_RAW;
            final int pr = _POULTRY_KEBAB_RAW;
            final int fr = _FISH_KEBAB_RAW;
            final int br = _BEAR_KEBAB_RAW;
            
            addKebabs(mr,mr+1,instances);
            addKebabs(pr,pr+1,instances);
            addKebabs(fr,fr+1,instances);
            addKebabs(mr+6,mr+7,instances);     // veggie shishkabobs
            addKebabs(mr+8,mr+9,instances);     // fruit shishkabobs
            addKebabs(mr+10,mr+11,instances);   // adventure shishkabobs
            addKebabs(br,br+1,instances);
            TYPED_INSTANCES = instances.toArray(ItemStacks.EMPTY_ARRAY);
        }
    }
    
    private static final ItemStack kebab(int amount,int index) {
        if (INSTANCES==null) return ItemStack.f_41583_;
        // Before caching, a fresh ItemStack is built from the instance; after caching, m_41777_ is
        // called on the cached stack at the same index.
        final ItemStack kebab = (TYPED_INSTANCES==null) ? new ItemStack(INSTANCES[index]) : TYPED_INSTANCES[index].m_41777_();
        // For an amount of 1 or less, the count set at creation is kept; only larger amounts call
        // m_41764_. For example, uncooked_meat(5) takes index 0 and applies m_41764_(5).
        if (amount>1) kebab.m_41764_(amount);
        return kebab;
    }
    
    private static final ItemStack kebab(int index) { return kebab(1,index); }

    /**
     * meat() and polarbear() return the cooked variants at indexes 1 and 13, while the uncooked
     * helpers use the even raw constants below.
     */
    public static final ItemStack meat() { return kebab(1); }

    public static final ItemStack polarbear() { return kebab(13); }
    
    public static final ItemStack uncooked_meat(int amount) { return kebab(amount,_MEAT_KEBAB_RAW); }

    public static final ItemStack uncooked_poultry(int amount) { return kebab(amount,_POULTRY_KEBAB_RAW); }
    
    public static final ItemStack uncooked_fish(int amount) { return kebab(amount,_FISH_KEBAB_RAW); }
    
    /**
     * Raw-variant positions in VARIANT_ARRAY; the cooked form of each sits at the next index.
     */
    private static final int _MEAT_KEBAB_RAW = 0;
    private static final int _POULTRY_KEBAB_RAW = 2;
    private static final int _FISH_KEBAB_RAW = 4;
    private static final int _BEAR_KEBAB_RAW = 12;
}
