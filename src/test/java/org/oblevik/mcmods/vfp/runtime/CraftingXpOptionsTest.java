/*
 * Starts the game with generous_xp set to false and checks the rounding of a crafting reward
 * through CraftingXpTest.xpForCrafting, which posts the crafted event and totals the orbs spawned.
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
 * Crafting experience with generous_xp off: amounts are truncated.
 */
class CraftingXpOptionsTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER, "generous_xp = false\n"); }

    @Test
    void withoutGenerousXpTheAmountIsTruncated() {
        // 2.9 gives 2 here, where the default generous rounding in CraftingXpTest turns 2.3 into
        // 3; the fraction is dropped, not rounded to the nearest whole.
        VfpRewards.addRewardingCraftItem(new ItemStack(Items.f_42406_), 2.9f);
        assertEquals(2, CraftingXpTest.xpForCrafting(new Player(new Level(false)), new ItemStack(Items.f_42406_)));
    }
}
