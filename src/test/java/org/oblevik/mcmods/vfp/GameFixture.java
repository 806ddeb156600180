package org.oblevik.mcmods.vfp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import examplehost.ExampleHost;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;

/**
 * Starts the game once per test JVM through the example host, in a fresh run folder, and keeps
 * what the start printed.
 */
public final class GameFixture {
    public static ExampleHost host;
    public static String startLog;

    public static synchronized ExampleHost start(Dist dist) { return start(dist, ""); }

    /** Starts with a config file that already holds these TOML lines. */
    public static synchronized ExampleHost start(Dist dist, String configLines) {
        if (host == null) {
            PrintStream out = System.out;
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            System.setOut(new PrintStream(log, true));
            try {
                Path run = Files.createTempDirectory("vfp-run");
                Files.createDirectories(run.resolve("config"));
                Files.writeString(run.resolve("config").resolve(ModInfo.MOD_ID + "-common.toml"), configLines);
                host = ExampleHost.start(dist, run);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            } finally {
                System.setOut(out);
            }
            startLog = log.toString();
        }
        return host;
    }

    /** Sets options in the config file and has the game read it again. */
    public static void editConfig(String... optionAndValue) throws IOException {
        String toml = Files.readString(configFile());
        for (int i = 0; i < optionAndValue.length; i += 2) {
            toml = toml.replaceAll("(?m)^" + optionAndValue[i] + " = .*$", optionAndValue[i] + " = " + optionAndValue[i + 1]);
        }
        Files.writeString(configFile(), toml);
        host.reloadConfigs();
    }

    public static Path configFile() {
        return host.runDir.resolve("config").resolve(ModInfo.MOD_ID + "-common.toml");
    }

    /** A crafting grid of the side, filled from its first slot on (null leaves a slot empty). */
    public static CraftingContainer grid(int side, ItemStack... stacks) {
        CraftingContainer grid = new CraftingContainer(side, side);
        for (int i = 0; i < stacks.length; i++) grid.m_6836_(i, stacks[i] == null ? ItemStack.f_41583_ : stacks[i]);
        return grid;
    }

    private GameFixture() { }
}
