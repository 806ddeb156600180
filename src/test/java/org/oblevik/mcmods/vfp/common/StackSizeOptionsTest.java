/*
 * Starts a dedicated server whose config sets the soup and drink stack limits to 8 before the
 * start. It then checks that a stew and a milk drink report 8 from their registered items.
 */
package org.oblevik.mcmods.vfp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * The stack sizes set in the config file before the start.
 */
class StackSizeOptionsTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER, "soups_max_stacksize = 8\ndrinks_max_stacksize = 8\n"); }

    /**
     * Looks the item up under the mod's id through ModInfo.r and reads m_41741_ from a fresh
     * one-item stack of it.
     */
    private static int maxStack(String id) { return new ItemStack(ForgeRegistries.ITEMS.getValue(ModInfo.r(id))).m_41741_(); }

    @Test
    void stackSizesSetInTheFileBeforeTheStartAreTheItemsStackSizes() {
        assertEquals(8, maxStack("veggie_stew"), "a stew");
        assertEquals(8, maxStack("milkdrink_cocoa"), "a milk drink");
    }
}
