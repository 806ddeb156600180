// Stand-in for Minecraft's LootTables: the loot tables loaded from the data files, by id.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class LootTables {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /** get: the table, or an empty one where none is loaded under the id */
    public LootTable m_79217_(ResourceLocation id) { return tables.getOrDefault(id, new LootTable()); }

    /** The tables loaded, replacing those before. */
    public void setTables(Map<ResourceLocation, LootTable> loaded) {
        tables.clear();
        tables.putAll(loaded);
    }
}
