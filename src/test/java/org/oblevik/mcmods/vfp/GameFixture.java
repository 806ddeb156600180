package org.oblevik.mcmods.vfp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import examplehost.ExampleHost;
import net.minecraftforge.api.distmarker.Dist;

/**
 * Starts the game once per test JVM through the example host, in a fresh run folder, and keeps
 * what the start printed.
 */
final class GameFixture {
    static ExampleHost host;
    static String startLog;

    static synchronized ExampleHost start(Dist dist) {
        if (host == null) {
            PrintStream out = System.out;
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            System.setOut(new PrintStream(log, true));
            try {
                host = ExampleHost.start(dist, Files.createTempDirectory("vfp-run"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            } finally {
                System.setOut(out);
            }
            startLog = log.toString();
        }
        return host;
    }

    static Path configFile() {
        return host.runDir.resolve("config").resolve(ModInfo.MOD_ID + "-common.toml");
    }

    private GameFixture() { }
}
