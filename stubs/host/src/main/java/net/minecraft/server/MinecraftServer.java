// Stand-in for Minecraft's MinecraftServer: the running game server, holding its overworld and its loot tables.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.LootTables;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final LootTables lootTables = new LootTables();

    /** overworld */
    public ServerLevel m_129783_() { return overworld; }

    /** getLootTables */
    public LootTables m_129898_() { return lootTables; }
}
