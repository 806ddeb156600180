// Stand-in for the support library's ItemSupport: item helpers.
package org.oblevik.mcmods.lib.impl.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ItemSupport {
    /** Width (0-13) of a durability bar showing that fraction used. */
    public static int getItemUsageAsDurabilityBarWidth(float pctUsed) {
        return Math.round(13.0f - Math.max(0f, Math.min(1f, pctUsed)) * 13.0f);
    }

    /**
     * Fires the player's item-consumed advancement trigger (the item's use is counted by the item
     * itself); the host keeps no advancements.
     */
    public static void noteItemConsumed(Player player, ItemStack consumed) { }

    private ItemSupport() { }
}
