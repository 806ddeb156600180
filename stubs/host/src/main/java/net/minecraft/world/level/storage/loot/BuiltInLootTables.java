// Stand-in for Minecraft's BuiltInLootTables: the ids of the game's own loot tables.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    /** SIMPLE_DUNGEON: the dungeon chest */
    public static final ResourceLocation f_78742_ = new ResourceLocation("chests/simple_dungeon");
}
