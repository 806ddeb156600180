// Stand-in for Minecraft's ServerLevel: a level on the server side, of its server.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** getServer */
    public MinecraftServer m_142572_() { return server; }

    /** getLevel */
    public ServerLevel m_6018_() { return this; }
}
