/*
 * A stackable bowl of water that restores water's food values when drunk, can cool a hot player,
 * and acts as a hydrator whose amount depends on the tending context. Drinking first applies
 * LikeFood.water's heal amount and saturation through the player, and then the inherited drink
 * handling runs. The potion-effect step adds cooling only when the config manages temperature.
 */
package org.oblevik.mcmods.vfp.water;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.api.farm.IHydrator;
import org.oblevik.mcmods.lib.api.farm.TendingContext;
import org.oblevik.mcmods.lib.integration.WellnessHelper;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpLiquidNonFood;
import org.oblevik.mcmods.vfp.common.VfpOid;

public final class BowlOfWater extends VfpLiquidNonFood implements IHydrator {

    public BowlOfWater() {
        super(VfpOid.Bowl_Water, LiquidType.WATER);
        autoregister();
    }

    @Override
    protected VfpCapacity getItemMaxStackSize() {
        return VfpCapacity.MAX_STACK;
    }

    @Override
    public ItemStack getNewEmptyContainer() {
        // Returns a new stack of Items.f_42399_ on every call, so no two callers get the same
        // stack object.
        return new ItemStack(Items.f_42399_);  
    }
    
    /**
     * Answers true for every stack passed in, because the argument is never read.
     */
    public boolean sameAsWater(ItemStack bowl) {
        return true;
    }

    public float getNNSaturationModifier() {
        return LikeFood.water.saturationModifier();
    }

    public float getNNHealAmount() {
        return LikeFood.water.healAmount();
    }    
    
    @Override
    protected void onDrinkDrunk(ItemStack original, ItemStack remaining, Level world, Player player) {
        // The values come from LikeFood.water, which is the same source the two getNN accessors
        // read, so drinking and those accessors always agree.
        player.m_36324_().m_38707_(LikeFood.water.healAmount(), LikeFood.water.saturationModifier());
        super.onDrinkDrunk(original, remaining, world, player);
    }
    
    @Override
    protected void applyPotionEffectsOnDrunk(ItemStack original, ItemStack remaining, Level world, Player player) {
        super.applyPotionEffectsOnDrunk(original, remaining, world, player);
        if (VfpConfig.manageTemperature()) {
            // Runs only under temperature management. A bowl passes the arguments 1 and 30, while
            // small ice cubes pass 2 and 120.
            WellnessHelper.coolIfHot(player, 1, 30);
        }
    }

    public int defaultHydration(@Nonnull TendingContext use) {
        // Example: a context whose hit is defined yields 4, and an undefined hit yields 0.
        return SharedGlue.isDefined(use.hit())? 4 : 0;
    }
}
