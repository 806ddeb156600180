// Stand-in for the support library's Loot: entries that mods queue for loot tables, merged in as each table loads.
package org.oblevik.mcmods.lib.loot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraftforge.event.LootTableLoadEvent;

import org.apache.logging.log4j.Logger;

public final class Loot {
    private record Queued(ResourceLocation table, @Nullable String pool, LootPoolEntryContainer entry) { }

    private static final Map<String, List<Queued>> QUEUED = new HashMap<>();

    /** Queues an entry for a table: into the named pool, or into a pool of the mod's own where none is named. */
    public static void addLootEntry(String modid, ResourceLocation table, @Nullable String pool, LootPoolEntryContainer entry) {
        QUEUED.computeIfAbsent(modid, k -> new ArrayList<>()).add(new Queued(table, pool, entry));
    }

    /** The name of a table's pool by its place: "main" for the first, "pool1", "pool2", ... after it. */
    public static String asMinecraftPool(int index) { return index == 0 ? "main" : "pool" + index; }

    public static LootPoolEntryContainer createEntryItem(String name, ItemLike item, int weight, int quality) {
        return createEntryItem(name, item, 1, 1, weight, quality);
    }

    public static LootPoolEntryContainer createEntryItem(String name, ItemLike item, int min, int max, int weight, int quality) {
        return new LootItem(item.m_5456_(), weight, quality, min, max);
    }

    /** The weight of a junk item that fishing brings up, as the game's own junk mostly has. */
    static final int JUNK_WEIGHT = 10;

    /** Queues an item among the junk that fishing brings up. */
    public static void addFishedUpJunk(String modid, String name, ItemLike item) {
        addLootEntry(modid, new ResourceLocation("gameplay/fishing/junk"), asMinecraftPool(0), createEntryItem(name, item, JUNK_WEIGHT, 0));
    }

    /** Adds the mod's queued entries for the table that is loading. */
    public static void merge(String modid, Logger log, LootTableLoadEvent event) {
        LootTable table = event.getTable();
        for (Queued q : QUEUED.getOrDefault(modid, List.of())) {
            if (!q.table().equals(event.getName())) continue;
            String poolName = q.pool() != null ? q.pool() : modid;
            LootPool pool = table.getPool(poolName);
            if (pool == null) {
                if (q.pool() != null) {
                    log.warn("No pool {} in loot table {}", poolName, event.getName());
                    continue;
                }
                pool = new LootPool(poolName, 1);
                table.addPool(pool);
            }
            pool.entries.add(q.entry());
            log.debug("Added {} to loot table {}", q.entry(), event.getName());
        }
    }

    private Loot() { }
}
