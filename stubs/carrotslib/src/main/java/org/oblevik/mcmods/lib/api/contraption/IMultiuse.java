// Stand-in for the support library's IMultiuse: a container item used up a use at a time.
package org.oblevik.mcmods.lib.api.contraption;

import net.minecraft.world.item.ItemStack;

public interface IMultiuse {
    /** What is left of the container after one use. */
    ItemStack getContainerAfterUse(ItemStack used);

    /** The empty form of the container. */
    ItemStack getNewEmptyContainer(ItemStack used);
}
