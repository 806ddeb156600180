/*
 * Starts the server with drops_enabled set to false, kills six kinds of mob with the butcher
 * knife, and checks that no dropped item's registry namespace is the mod's own id. It reuses
 * MobDropsTest's level field and helpers, so the level that start stores is the one they create
 * mobs and players in.
 */
package org.oblevik.mcmods.vfp.meats;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * With drops_enabled off, a mob drops only its own loot.
 */
class MobDropsDisabledTest {

    @BeforeAll
    static void start() { MobDropsTest.level = GameFixture.start(Dist.DEDICATED_SERVER, "drops_enabled = false\n").server.m_129783_(); }

    @Test
    void noModDropsAtAll() {
        for (String mob : List.of("pig", "cow", "bat", "squid", "wolf", "guardian")) {
            for (ItemStack drop : MobDropsTest.killedBy(MobDropsTest.mob(mob), MobDropsTest.player(new ItemStack(MobDropsTest.KNIFE)))) {
                ResourceLocation id = drop.m_41720_().getRegistryName();
                // Compares the namespace of each drop's registry name with ModInfo.MOD_ID, so
                // items from any other namespace pass.
                assertTrue(!ModInfo.MOD_ID.equals(id.m_135827_()), mob + " dropped " + drop);
            }
        }
    }
}
