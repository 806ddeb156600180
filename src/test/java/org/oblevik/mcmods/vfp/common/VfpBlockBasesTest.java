/*
 * Builds a pantry block and an ore block from bare profiles and lets each autoregister. It then
 * checks that the block registry and the item registry both map the profile's id back to that
 * block and its block item. It also bounds the experience the ore gives.
 */
package org.oblevik.mcmods.vfp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * The block bases register their block and its item under their profile's id.
 */
class VfpBlockBasesTest {

    @Test
    void aPantryBlockAndAnOreAreRegisteredWithTheirItems() {
        // autoregister returns the block itself, so the constructor chain can be kept as the
        // block.
        Block pantry = new VfpPantryBlock(new VfpProfileSupport("sugar_block", true), Blocks.f_49992_, Items.f_42501_).autoregister();
        VfpOreBlock ore = new VfpOreBlock(new VfpProfileSupport("test_ore", true), Blocks.f_50069_, 5).autoregister();
        for (Block block : new Block[] { pantry, ore }) {
            assertSame(block, ForgeRegistries.BLOCKS.getValue(block.getRegistryName()));
            // The item under the same id must be a BlockItem whose m_40614_ is this very block,
            // and the block's m_5456_ must return that same item, so block and item point at each
            // other.
            assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(block.getRegistryName())).m_40614_());
            assertSame(ForgeRegistries.ITEMS.getValue(block.getRegistryName()), block.m_5456_());
        }
        assertEquals(ModInfo.r("sugar_block"), pantry.getRegistryName());
        Level level = new Level(false);
        // Fifty draws bound a random value: each must lie from 0 to 5, where 5 is the most passed
        // to the ore's constructor.
        for (int i = 0; i < 50; i++) {
            int xp = ore.getExpDrop(ore.m_49966_(), level, null, 0, 0);
            assertTrue(xp >= 0 && xp <= 5, "up to the ore's most experience");
        }
        // With the last argument 1 instead of 0, the drop is expected to be 0.
        assertEquals(0, ore.getExpDrop(ore.m_49966_(), level, null, 0, 1), "none by silk touch");
    }
}
