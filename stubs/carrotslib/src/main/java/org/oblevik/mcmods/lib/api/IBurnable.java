// Stand-in for the support library's IBurnable: an item that burns as fuel for a given time.
package org.oblevik.mcmods.lib.api;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public interface IBurnable {
    /** Ticks the stack burns for in a furnace of that recipe type. */
    int burnTime(ItemStack stack, @Nullable RecipeType<?> type);
}
