// Stand-in for the support library's IMultiColored: an item whose layers are tinted by stack.
package org.oblevik.mcmods.lib.api;

import net.minecraft.world.item.ItemStack;

public interface IMultiColored {
    int getColorFrom(ItemStack stack, int tintIndex);
}
