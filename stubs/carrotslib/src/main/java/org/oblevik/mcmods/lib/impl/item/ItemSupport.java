// Stand-in for the support library's ItemSupport: item helpers.
package org.oblevik.mcmods.lib.impl.item;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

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

    /**
     * A stack was made outside a crafting grid (water scooped up, say): it is told it was crafted and
     * the crafted event fires, as at a crafting table.
     */
    public static void noteItemCraftedNontraditionalMeans(Player player, Level world, ItemStack made) {
        made.m_41720_().m_7836_(made, world, player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, made, new SimpleContainer(0)));
    }

    private ItemSupport() { }
}
