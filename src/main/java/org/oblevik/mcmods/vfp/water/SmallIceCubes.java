/*
 * Stackable ice cubes that are consumed quickly with the eating animation, restore water's food
 * values and, under temperature management, cool a hot player. Instant drinking is enabled, and
 * getNewEmptyContainer returns ItemStack.f_41583_.
 */
package org.oblevik.mcmods.vfp.water;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.integration.WellnessHelper;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpCapacity;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpLiquidNonFood;
import org.oblevik.mcmods.vfp.common.VfpOid;

/**
 * Small ice cubes; eaten quickly and leave no empty container behind.
 **/
public final class SmallIceCubes extends VfpLiquidNonFood {

    public SmallIceCubes() {
        super(VfpOid.Small_Ice_Cubes, LiquidType.ICE);
        _instaDrinkingAllowed = true;
        autoregister();
    }

    @Override
    protected VfpCapacity getItemMaxStackSize() {
        return VfpCapacity.MAX_STACK;
    }

    @Override
    public ItemStack getNewEmptyContainer() {
        return ItemStack.f_41583_;
    }

    @Override
    protected int getRegularItemUseDuration() {
        // Uses SharedGlue's short food consume duration for each use.
        return SharedGlue.SHORT_FOOD_CONSUME_DURATION();
    }
    
    @Override
    protected UseAnim getRegularItemUseAction() {
        return UseAnim.EAT;  //more like eating chips than drinking...
    }

    @Override
    protected void onDrinkDrunk(ItemStack original, ItemStack remaining, Level world, Player player) {
        // Applies the same heal amount and saturation as a bowl of water, before the inherited
        // drink handling runs.
        player.m_36324_().m_38707_(LikeFood.water.healAmount(), LikeFood.water.saturationModifier());
        super.onDrinkDrunk(original, remaining, world, player);
    }

    @Override
    protected void applyPotionEffectsOnDrunk(ItemStack original, ItemStack remaining, Level world, Player player) {
        super.applyPotionEffectsOnDrunk(original, remaining, world, player);
        if (VfpConfig.manageTemperature()) {
            // Passes 2 and 120, which are larger arguments than the 1 and 30 a bowl of water
            // passes to the same call.
            WellnessHelper.coolIfHot(player, 2, 120);
        }
    }
}
