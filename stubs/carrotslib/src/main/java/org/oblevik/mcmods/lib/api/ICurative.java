// Stand-in for the support library's ICurative: an item that can be used as a cure at once.
package org.oblevik.mcmods.lib.api;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface ICurative {
    /** True where the item can cure the player now. */
    default boolean isCureAvailable(Player player, ItemStack cure) { return true; }

    /** Cures the player as taking the item would; true where it did. */
    boolean onCureDirectly(Player player, ItemStack cure);
}
