/*
 * Starts the game with crafting_xp_enabled set to false and checks that an item registered for 5
 * experience yields no orbs when crafted, using CraftingXpTest's helper to post the crafted event
 * and total the orbs it spawns.
 */
package org.oblevik.mcmods.vfp.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;

/**
 * Crafting experience with crafting_xp_enabled off: crafting gives none.
 */
class CraftingXpDisabledTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER, "crafting_xp_enabled = false\n"); }

    @Test
    void craftingGivesNoExperience() {
        // Registered with a nonzero amount, so the 0 below comes from the option and not from an
        // item without a reward.
        VfpRewards.addRewardingCraftItem(new ItemStack(Items.f_42406_), 5f);
        assertEquals(0, CraftingXpTest.xpForCrafting(new Player(new Level(false)), new ItemStack(Items.f_42406_)));
    }
}
