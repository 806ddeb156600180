/*
 * Tests crafting experience under the default options. Items are given rewards through VfpRewards,
 * a Forge crafted event is posted on the event bus, and xpFrom sums the experience of every entity
 * the handling added to the player's level. The helpers are shared with the other CraftingXp test
 * classes, which start the game with other options.
 */
package org.oblevik.mcmods.vfp.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;

/**
 * Crafting experience with the default options: generous rounding up.
 */
class CraftingXpTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER); }

    /**
     * Marks the entity count before running crafting and casts each entity added after it to
     * ExperienceOrb, so anything else spawned in between fails the cast; the orbs' values are
     * summed.
     */
    static int xpFrom(Player player, Runnable crafting) {
        int before = player.m_183503_().entities.size();
        crafting.run();
        return player.m_183503_().entities.subList(before, player.m_183503_().entities.size()).stream()
                .mapToInt(e -> ((ExperienceOrb) e).m_20801_()).sum();
    }

    /**
     * Posts an ItemCraftedEvent for the player with a new empty 9-slot container as the crafting
     * grid, then measures the orbs through xpFrom.
     */
    static int xpForCrafting(Player player, ItemStack crafted) {
        return xpFrom(player, () -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted, new SimpleContainer(9))));
    }

    @Test
    void rewardedItemsGiveExperienceRoundedUp() {
        // 2.3 rounds up to 3; 40 for a stack of 2 still gives 40, since the amount is per craft; 0
        // gives nothing.
        VfpRewards.addRewardingCraftItem(new ItemStack(Items.f_42406_), 2.3f);
        VfpRewards.addRewardingCraftItem(new ItemStack(Items.f_42410_), 40f);
        VfpRewards.addRewardingCraftItem(new ItemStack(Items.f_42415_), 0f);
        Player player = new Player(new Level(false));

        assertEquals(3, xpForCrafting(player, new ItemStack(Items.f_42406_)));
        assertEquals(40, xpForCrafting(player, new ItemStack(Items.f_42410_, 2)), "the amount is per craft, split into orbs");
        assertEquals(0, xpForCrafting(player, new ItemStack(Items.f_42415_)), "no experience registered");
        // A player in a Level made with true gets no orbs from the same item.
        assertEquals(0, xpForCrafting(new Player(new Level(true)), new ItemStack(Items.f_42406_)), "the client spawns nothing");
    }
}
