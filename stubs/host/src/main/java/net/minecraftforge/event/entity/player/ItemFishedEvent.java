// Stand-in for Forge's ItemFishedEvent: what a player fished up.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Not cancelable here, unlike Forge's event.
 */
public class ItemFishedEvent extends PlayerEvent {
    private final NonNullList<ItemStack> drops;

    public ItemFishedEvent(Player player, NonNullList<ItemStack> drops) {
        super(player);
        this.drops = drops;
    }

    public NonNullList<ItemStack> getDrops() { return drops; }
}
