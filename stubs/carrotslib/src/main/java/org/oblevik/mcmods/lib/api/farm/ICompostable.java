// Stand-in for the support library's ICompostable: an item that composts, how likely and into what.
package org.oblevik.mcmods.lib.api.farm;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public interface ICompostable {
    /** The chance (0-1) that the item adds to a composter; -1 where it is not this item. */
    float getCompostChance(ItemLike item);

    AmendmentType getCompostType(ItemStack stack);
}
