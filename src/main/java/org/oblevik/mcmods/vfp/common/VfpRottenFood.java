/*
 * Provides a pantry food item that plays the drink animation, takes the short food consume
 * duration, and is always allowed to be consumed instantly. Its chance of harm when eaten directly
 * is raised to at least 0.334.
 */
package org.oblevik.mcmods.vfp.common;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

import org.oblevik.mcmods.lib.SharedGlue;

public class VfpRottenFood extends VfpPantryItem {

    public VfpRottenFood(@Nonnull VfpProfile profile, int foodPoints, float saturationFactor, boolean isWolfFood, CreativeModeTab tab) {
        super(profile, foodPoints, saturationFactor, isWolfFood, tab, false);
        // Set after super(...) returns, so it overrides whatever the superclass constructor left.
        // autoregister runs last, once the item is fully set up.
        _instaConsumeAllowed = true;
        autoregister();
    }

    public VfpRottenFood(@Nonnull VfpProfile profile, int foodPoints, float saturationFactor, boolean isWolfFood) {
        // Delegates with a null creative tab.
        this(profile, foodPoints, saturationFactor, isWolfFood, null);
    }

    public VfpRottenFood(@Nonnull VfpProfile profile, Item.Properties ip, int foodPoints, float saturationFactor, boolean delayed) {
        super(profile, ip, foodPoints, saturationFactor, delayed);
        _instaConsumeAllowed = true;
        autoregister();
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return SharedGlue.SHORT_FOOD_CONSUME_DURATION();
    }

    @Override
    protected float isHarmfulIfEatenDirectly(ItemStack food, @Nullable Player consumed) {
        float disease_chance = super.isHarmfulIfEatenDirectly(food, consumed);
        // Applies a floor: a superclass chance of 0.1 becomes 0.334, while 0.5 is kept unchanged.
        return Math.max(disease_chance, 0.334f);
    }

}
