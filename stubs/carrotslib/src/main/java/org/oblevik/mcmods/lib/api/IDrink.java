// Stand-in for the support library's IDrink: how a drink affects thirst and what it leaves.
package org.oblevik.mcmods.lib.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.LiquidType;

public interface IDrink {
    /** No effect on thirst. */
    IDrink NONE = LiquidType.NONE;

    float getThirstQuenched(ItemStack drink);

    float getHydrationAdded(ItemStack drink);

    /** Chance (0-1) that drinking it makes the drinker thirsty. */
    float getThirstTriggerChance(ItemStack drink, LivingEntity drinker);

    /** Chance (0-1) that drinking it does harm. */
    float getDamageChanceIfDrunk(ItemStack drink, LivingEntity drinker);

    /** True if it can be drunk whether or not the drinker is thirsty. */
    default boolean isConsumableAlways() { return false; }

    /** What is left once it is drunk. */
    default ItemStack getContainerAfterUse(ItemStack drink) { return ItemStack.f_41583_; }
}
