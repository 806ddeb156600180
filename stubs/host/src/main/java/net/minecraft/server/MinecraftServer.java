// Stand-in for Minecraft's MinecraftServer: the running game server, holding its overworld.
package net.minecraft.server;

import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Level overworld = new Level(false);

    /** overworld */
    public Level m_129783_() { return overworld; }
}
