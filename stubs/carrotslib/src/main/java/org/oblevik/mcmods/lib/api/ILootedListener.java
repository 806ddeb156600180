// Stand-in for the support library's ILootedListener: an item told when a stack of it is made as loot.
package org.oblevik.mcmods.lib.api;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ILootedListener {
    void notifyLooted(ItemStack looted, Level world, Player player, float luck, String context);
}
