/*
 * Defines a two-variant fish pie item, uncooked and cooked salmon, built once into a static
 * INSTANCES array whose positions match VARIANT_ARRAY. makeObjects must run before
 * setRecipeRewards or salmon. Both of those index INSTANCES directly and would throw
 * NullPointerException while it is still null.
 */
package org.oblevik.mcmods.vfp.meats;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpVariant;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * Multi-use fish pie, in uncooked and cooked salmon variants.
 */
public class FishPie extends VfpPantryMultiItem {
    
    /**
     * Index 0 is the uncooked pie and index 1 the cooked one; setRecipeRewards and salmon
     * hard-code those positions.
     */
    static VfpVariant[] VARIANT_ARRAY = {
            new VfpVariant(VfpOid.Uncooked_Fish_Pie_Salmon, LikeFood.uncooked_meat_pie, SharedGlue.CreativeTabs_materials),
            new VfpVariant(VfpOid.Fish_Pie_Salmon, LikeFood.egg_pie)
    };
    
    private static FishPie[] INSTANCES;
    
    public FishPie(VfpVariant init) {
        super(VfpOid.Fish_Pie,false,init);
        autoregister();
    }
    
    @Override
    public ItemStack createInstance(final ItemLike item, int amount) {
        // Falls back to this item when the given one is not a FishPie, so the cast below always
        // succeeds.
        final ItemLike ourstack = (item instanceof FishPie) ? item : this;
        return createMultiuseInstance((FishPie)ourstack,amount,LikeFood.egg_pie.healAmount()+4,LikeFood.potato.healAmount());
    }

    @Override
    public float getCompostChance(ItemLike what) {
        return (what==this) ? 0.85f : -1.0f;
    }

    public static final void makeObjects() {
        // The null check makes repeat calls do nothing, so each variant is constructed and
        // autoregistered once.
        if (INSTANCES==null) {
            INSTANCES = new FishPie[VARIANT_ARRAY.length];
            for (int i=0; i<INSTANCES.length; i++) {
                INSTANCES[i] = new FishPie(VARIANT_ARRAY[i]);
            }
        }
    }

    public static final void setRecipeRewards() {
        ItemStack uncooked_pie = VfpBuilder.newItemInstance(INSTANCES[0],1);
        VfpRewards.addRewardingCraftItem(uncooked_pie,LikeFood.uncooked_meat_pie.craftExperience());
    }
   
    public static final ItemStack salmon(int amount) { return VfpBuilder.newItemInstance(INSTANCES[1],amount); }

}
