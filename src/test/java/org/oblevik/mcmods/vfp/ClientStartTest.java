/*
 * Starts the game once as a client through GameFixture and checks what the client side sets up:
 * the start lines in their expected order, a sparklies message sent and handled on the client
 * world, and the per-layer colour and model properties of items. Every test reads the host and
 * start log left by the @BeforeAll start. Since GameFixture starts only when no host exists yet,
 * these tests see whichever side the first start in the same JVM chose.
 */
package org.oblevik.mcmods.vfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.impl.network.LibNetworkMessages;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.runtime.VfpRuntimeSP;
import org.oblevik.mcmods.vfp.runtime.network.HappySparkliesAtCMessage;
import org.oblevik.mcmods.vfp.runtime.network.ModMessages;

class ClientStartTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.CLIENT); }

    @Test
    void lifecycleRunsInOrderOnTheClient() {
        assertTrue(VanillaFoodPantry.runtime instanceof VfpRuntimeSP);
        // Each expected line must be found past the one before it. A missing line gives indexOf
        // -1, which is never greater than at, so a missing first line fails too.
        int at = -1;
        for (String line : List.of("Starting[B] SP", "Starting[1] SP", "Starting[2] SP", "Starting[E] SP", "Started SP")) {
            int next = GameFixture.startLog.indexOf(line);
            assertTrue(next > at, line + " after the lines before it in:\n" + GameFixture.startLog);
            at = next;
        }
    }

    @Test
    void sparkliesMessageArrivesEqualAndSparklesTheClientWorld() {
        var clientWorld = Minecraft.m_91087_().f_91073_;
        // The delivered list is read at the size it had before sending, so messages delivered
        // earlier in the run are skipped.
        int delivered = LibNetworkMessages.CHANNEL.delivered.size();
        ModMessages.sendShowHappySparklies(clientWorld, new BlockPos(3, 64, -7), 0.0f);

        HappySparkliesAtCMessage got = (HappySparkliesAtCMessage) LibNetworkMessages.CHANNEL.delivered.get(delivered);
        // Block 3, 64, -7 arrives as its centre, each coordinate plus 0.5: 3.5, 64.5 and -7 + 0.5
        // = -6.5.
        assertEquals(3.5, got.x);
        assertEquals(64.5, got.y);
        assertEquals(-6.5, got.z);
        // The handler must have added at least one particle to the client world, the first one
        // named by the happy villager id.
        assertFalse(clientWorld.particles.isEmpty());
        assertTrue(clientWorld.particles.get(0).startsWith("minecraft:happy_villager@"));
    }

    @Test
    void multiColoredItemsHaveTheirColourAndItemsTheirModelPropertiesOnTheClient() {
        ItemStack apple = new ItemStack(ForgeRegistries.ITEMS.getValue(ModInfo.r("drink_syrup_apple")));
        // Layer 0 of the apple syrup gets its own colour, and layer 1 is expected to stay white.
        assertEquals(0xfff2d1, Minecraft.m_91087_().getItemColors().m_92676_(apple, 0));
        assertEquals(0xffffff, Minecraft.m_91087_().getItemColors().m_92676_(apple, 1), "other layers stay white");
        // Both the milk and the uses properties must be registered for the full bucket jar, so
        // each lookup must return non-null.
        assertTrue(ItemProperties.m_117829_(VfpObj.Full_Bucket_Jar_obj, new ResourceLocation("milk")) != null);
        assertTrue(ItemProperties.m_117829_(VfpObj.Full_Bucket_Jar_obj, new ResourceLocation("uses")) != null);
    }
}
