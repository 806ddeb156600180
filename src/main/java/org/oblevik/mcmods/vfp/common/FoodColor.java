package org.oblevik.mcmods.vfp.common;

import net.minecraft.world.item.ItemStack;

/**
 * Something with a food colour, as a tint for its items.
 */
public interface FoodColor {
    int color(ItemStack stack);
}
