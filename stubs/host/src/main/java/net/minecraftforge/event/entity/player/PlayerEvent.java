// Stand-in for Forge's PlayerEvent and the crafting and smelting events.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    private final Player player;

    public PlayerEvent(Player player) {
        super(player);
        this.player = player;
    }

    public Player getPlayer() { return player; }

    public static class ItemCraftedEvent extends PlayerEvent {
        private final ItemStack crafting;
        private final Container craftMatrix;

        public ItemCraftedEvent(Player player, ItemStack crafted, Container craftMatrix) {
            super(player);
            this.crafting = crafted;
            this.craftMatrix = craftMatrix;
        }

        public ItemStack getCrafting() { return crafting; }

        public Container getInventory() { return craftMatrix; }
    }

    public static class ItemSmeltedEvent extends PlayerEvent {
        private final ItemStack smelting;

        public ItemSmeltedEvent(Player player, ItemStack smelted) {
            super(player);
            this.smelting = smelted;
        }

        public ItemStack getSmelting() { return smelting; }
    }
}
