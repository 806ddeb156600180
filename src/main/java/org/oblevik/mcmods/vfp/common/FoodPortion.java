package org.oblevik.mcmods.vfp.common;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.ModIntegration;
import org.oblevik.mcmods.lib.impl.FoodItemBase;

/**
 * Generic food portion item used to route portion eating through AppleCore when it is loaded.
 */
public final class FoodPortion
    extends FoodItemBase {
    
    /*group: private*/
    
    private static final ThreadLocal<FoodPortion> _currentFoodPortion = new ThreadLocal<>();

    /*group: public*/

    /**
     * New adapter to vfp portion food.
     */
    public FoodPortion(int foodAmount, float foodSaturation) {
        super("gen_anyfood_portion",foodAmount,foodSaturation,false,true);
        _foodValue = foodAmount;
        _foodSaturation = foodSaturation;
    }
    
    /*group: RegisterProviderBase support*/

    @Override
    public final String itemid_prefix() {
        return "vfp_";
    }
    
    /*group: DIY consume*/
    
    private void onConsumedViaACStats(ItemStack eaten, World world, PlayerEntity player) {
        player.func_71024_bL().func_221410_a(this,eaten);
    }

    public static void onConsumed(ItemStack eaten, int foodAmount, float foodSaturation, World world, PlayerEntity player) {
        // With AppleCore loaded, eating is routed through a new portion item carrying the given
        // amounts; otherwise the amounts go straight to the player.
        if (ModIntegration.APPLECORE.isLoaded()) {
            FoodPortion portion = new FoodPortion(foodAmount,foodSaturation);
            // The portion is held per thread only for the length of this call, so consumes running
            // on other threads never see it.
            _currentFoodPortion.set(portion);
            try {
                portion.onConsumedViaACStats(eaten, world, player);
            } finally {
                // Cleared in finally so an exception thrown while eating never leaves a stale
                // portion bound to this thread.
                _currentFoodPortion.set(null);
                portion = null;
            }
        } else {
            player.func_71024_bL().func_75122_a(foodAmount,foodSaturation);
        }
    }

    /*group: Item*/

    @Override
    public void func_150895_a(ItemGroup tab, NonNullList<ItemStack> items) {
        // nothing
        }

    /*group: uncommon*/

    @Nullable
    private static FoodPortion toACEdible(ItemStack stack, Item item) {
        return null;
    }

    /**
     * Finds the food fed or null if it's not really food.
     * @param ingredient ingred
     * @return food item provider else null
     */
    @Nullable
    public static Item toFood(@Nonnull ItemStack ingredient) {
        Item food = null;
        // An empty stack yields null.
        if (!ItemStacks.isEmpty(ingredient)) {
            Item item = ingredient.func_77973_b();
            if (ModIntegration.APPLECORE.isLoaded())
                food = toACEdible(ingredient,item);
            // Reached as a fallback when the AppleCore path found nothing; the item itself counts
            // as food only if both checks pass.
            if (food==null && item.func_219971_r() && item.func_219967_s()!=null) {
                food = item; 
            }
        }
        return food;
    }
    
    /*group: state*/

    private final int _foodValue;
    private final float _foodSaturation;

}
