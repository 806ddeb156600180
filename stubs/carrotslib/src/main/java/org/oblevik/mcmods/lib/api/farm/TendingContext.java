// Stand-in for the support library's TendingContext: a farming use of an item.
package org.oblevik.mcmods.lib.api.farm;

import net.minecraft.world.item.ItemStack;

public class TendingContext {
    public TendingContext(final ItemStack applied) { _applied = applied; }

    /** The stack applied. */
    public ItemStack applied() { return _applied; }

    private final ItemStack _applied;
}
