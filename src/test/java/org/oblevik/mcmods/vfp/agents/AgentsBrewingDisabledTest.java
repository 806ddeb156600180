/*
 * Starts the dedicated server with potions_enabled = false already in the config file, and checks
 * that neither a swamp water nor cocoa seedmush brews anything. The setting only holds if this
 * class makes the JVM's first start.
 */
package org.oblevik.mcmods.vfp.agents;

import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.water.Water;

/**
 * With potions_enabled off, the additives and waters brew nothing.
 */
class AgentsBrewingDisabledTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER, "potions_enabled = false\n"); }

    @Test
    void nothingIsBrewed() {
        // Uses AgentsTest.brewed, so a null here means no potion came out of the brewing registry.
        assertNull(AgentsTest.brewed(Potions.f_43602_, Water.swamp(1).m_41720_()));
        assertNull(AgentsTest.brewed(Potions.f_43599_, VfpObj.Cocoa_Seedmush_obj));
    }
}
