/*
 * Defines twelve fries and chips items, one per raw or cooked variant, each set to be consumed
 * instantly and registered as it is built. makeObjects fills an instance array in variant order.
 * plain and klingon hand out stacks from fixed positions in that array and return the empty stack
 * until it exists. Creative listings hide the cassava, sweet potato and plantain pairs unless
 * intermod recipes are enabled and the matching crop is present.
 */
package org.oblevik.mcmods.vfp.meals;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.api.ITiny;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpPantryMultiItem;
import org.oblevik.mcmods.vfp.common.VfpVariant;

/**
 * Oil-based side dishes.
 */
public final class Fries extends VfpPantryMultiItem implements ITiny {

    /**
     * Variants come in raw-then-cooked pairs, and each first argument equals its array position.
     * The id checks in showSubItem and the fixed positions in plain and klingon rely on that.
     */
    private static final VfpVariant VARIANT_ARRAY[] = {
        new VfpVariant(0,"fries_potatoes_raw",LikeFood.uncooked_potato),
        new VfpVariant(1,"fries_potatoes",LikeFood.fries),
        new VfpVariant(2,"fries_carrots_raw",LikeFood.uncooked_carrot),
        new VfpVariant(3,"fries_carrots",LikeFood.fries),
        new VfpVariant(4,"fries_klingon_raw",LikeFood.uncooked_potato),
        new VfpVariant(5,"fries_klingon",LikeFood.fries),
        new VfpVariant(6,"fries_cassava_raw",LikeFood.uncooked_potato),
        new VfpVariant(7,"fries_cassava",LikeFood.fries),
        new VfpVariant(8,"fries_sweetpotato_raw",LikeFood.uncooked_potato),
        new VfpVariant(9,"fries_sweetpotato",LikeFood.fries),
        new VfpVariant(10,"chips_plantain_raw",LikeFood.uncooked_potato),
        new VfpVariant(11,"chips_plantain",LikeFood.fries),
    };
    /**
     * Evaluates to 5, so ids 0 to 5 (the potato, carrot and klingon pairs) skip the intermod
     * checks.
     */
    private static final int _LAST_VANILLA_FRIES_META = 10/2; // Klingon are included in vanilla
    private static Fries[] INSTANCES;

    public Fries(VfpVariant variant) {
        super(VfpOid.Fries,false,variant);
        setInstaConsume();
        autoregister();
    }

    @Override
    protected boolean showSubItem(VfpVariant variant, CreativeModeTab forTab, CreativeModeTab pickedTab) {
        boolean show = super.showSubItem(variant,forTab,pickedTab);
        VfpConfig config = VfpConfig.getInstance();
        if (!config.showAllItemsInUI()) {
            int id = variant.metadata(); // metadata maps to index (same offsets)
            // Above the limit, intermod recipes must be enabled, and each pair then also needs its
            // crop reported present; e.g. id 9 is shown only if "sweetpotato" is present.
            if (id>_LAST_VANILLA_FRIES_META) {
                show = show && config.includeInterModRecipes();
                if (show && (id==6 || id==7))
                    show = config.isPresent("cassava");
                if (show && (id==8 || id==9))
                    show = config.isPresent("sweetpotato");
                if (show && (id==10 || id==11))
                    show = config.isPresent("plantain");
            }
        }
        return show;
    }

    static final void makeObjects() {
        if (INSTANCES==null) {
            INSTANCES = new Fries[VARIANT_ARRAY.length];
            // Runs once, and instance i is built from the variant at position i.
            for (int i = 0; i<VARIANT_ARRAY.length; i+=1) {
                INSTANCES[i] = new Fries(VARIANT_ARRAY[i]);
            }
        }
    }

    public static ItemStack plain(int amount) {
        // Position 1 holds the cooked potato fries.
        return INSTANCES != null ? new ItemStack(INSTANCES[1], amount) : ItemStack.f_41583_;
    }

    public static ItemStack klingon(int amount) {
        // Position 5 holds the cooked klingon fries.
        return INSTANCES != null ? new ItemStack(INSTANCES[5], amount) : ItemStack.f_41583_;
    }

}
