/*
 * Adds croptopia to the mod list before starting, so the config finds an extended farming mod and
 * makes the tomato and stew_mix powders present and the tomato cream soup load, the reverse of the
 * AgentsTest check. The mod must be listed before this class's start, and the start only takes
 * effect if it is the JVM's first.
 */
package org.oblevik.mcmods.vfp.agents;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;

/**
 * With an extended farming mod installed, the powders of its produce are present.
 */
class FoodPowderExtendedFarmingTest {

    @BeforeAll
    static void start() {
        ModList.get().add("croptopia");
        GameFixture.start(Dist.DEDICATED_SERVER);
    }

    @Test
    void withAnExtendedFarmingModItsPowdersArePresent() {
        assertTrue(VfpConfig.getInstance().isPresent("tomato") && VfpConfig.getInstance().isPresent("stew_mix"));
        assertTrue(GameFixture.host.recipes.containsKey(ModInfo.r("creamsoup_tomato")), "the tomato cream soup loads");
    }
}
