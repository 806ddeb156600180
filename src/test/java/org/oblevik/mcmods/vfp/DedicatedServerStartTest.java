/*
 * Starts the game as a dedicated server and checks the server's lifecycle order, the mod's details
 * as read from its mods.toml, and how the common config is seen again after a reload event. The
 * config test edits the file that GameFixture wrote into its run folder and reloads through the
 * host, so it depends on the fixture's single start.
 */
package org.oblevik.mcmods.vfp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.runtime.VfpRuntimeDS;

class DedicatedServerStartTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER); }

    @Test
    void lifecycleRunsInOrderOnTheDedicatedServer() {
        assertTrue(VanillaFoodPantry.runtime instanceof VfpRuntimeDS);
        int at = -1;
        // A dedicated server also logs SetRTServer, Starting[C] and Starting[S] between
        // Starting[E] and Started, and the loop requires that order.
        for (String line : List.of("Starting[B] DS", "Starting[1] DS", "Starting[2] DS", "Starting[E] DS",
                "SetRTServer DS", "Starting[C] DS", "Starting[S] DS", "Started DS")) {
            int next = GameFixture.startLog.indexOf(line);
            assertTrue(next > at, line + " after the lines before it in:\n" + GameFixture.startLog);
            at = next;
        }
        assertTrue(VfpConfig.getInstance().isFullyStarted());
        assertTrue(Files.exists(GameFixture.configFile()), "the config file is written with its defaults");
    }

    @Test
    void modIsFoundThroughItsModsToml() {
        assertTrue(GameFixture.host.mod instanceof VanillaFoodPantry);
        assertEquals(ModInfo.MOD_ID, GameFixture.host.modId);
        assertEquals(ModInfo.MOD_VERSION, GameFixture.host.modEntry.get("version"));
        assertEquals(ModInfo.MOD_NAME, GameFixture.host.modEntry.get("displayName"));
        // carrots is checked like forge and minecraft, so the host must report it as loaded.
        for (String dependency : new String[] { "forge", "minecraft", "carrots" }) assertTrue(ModList.get().isLoaded(dependency), dependency);
    }

    @Test
    void configFileChangeIsSeenAfterTheReloadEvent() throws Exception {
        VfpConfig config = VfpConfig.getInstance();
        // With the config as first started, treat_raw_water is read as off.
        assertFalse(config.useTreatedWaterRecipes());
        // another mod's reload leaves this mod's cached answers alone
        GameFixture.host.modBus.post(new ModConfigEvent.Reloading(new ModConfig(ModConfig.Type.COMMON, null, "othermod", "othermod.toml")));
        assertFalse(config.useTreatedWaterRecipes());

        // editConfig replaces the whole treat_raw_water line and then reloads, so the value is
        // written with its own TOML quotes; after that both the cached answer and the recipe flag
        // must change.
        GameFixture.editConfig("treat_raw_water", "\"true\"");
        assertTrue(config.useTreatedWaterRecipes());
        assertTrue(config.isAllowed("treated_water", false), "the recipe flags follow the reload");
    }
}
