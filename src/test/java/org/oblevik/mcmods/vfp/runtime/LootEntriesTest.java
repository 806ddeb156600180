/*
 * Starts a dedicated-server game with default config and reads back loot tables as the host loaded
 * them, to check that the mod's queued entries landed. The static items helper, which
 * LootEntriesDisabledTest also calls, looks a table up by id on GameFixture.host, picks one pool
 * by name and maps its entries to their items. The tests then look at the fishing junk pool, named
 * pools of structure chests, and pools named after the mod id that the mod adds to some tables.
 */
package org.oblevik.mcmods.vfp.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * The helpers' loot entries reach the tables as the host loads them.
 */
class LootEntriesTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER); }

    /** The items of a loaded table's pool; none where it has no such pool. */
    static List<Item> items(String table, String pool) {
        // A table id given without a namespace resolves to minecraft, so "chests/simple_dungeon"
        // names the game's own table.
        LootPool p = GameFixture.host.lootTables.get(new ResourceLocation(table)).getPool(pool);
        // Each entry is cast to LootItem, so a pool holding another entry kind throws a
        // ClassCastException rather than being skipped; a missing pool gives an empty list.
        return p == null ? List.of() : p.entries.stream().map(e -> ((LootItem) e).item).toList();
    }

    @Test
    void fishingJunkHoldsThePipetteBesideTheGamesJunk() {
        List<Item> junk = items("gameplay/fishing/junk", "main");
        // The whole list is passed as the failure message, so a miss shows what the pool did hold.
        assertTrue(junk.contains(VfpObj.Bit_Pipette_obj), junk.toString());
        assertTrue(junk.contains(Items.f_42399_));
    }

    @Test
    void structureChestsHoldTheEntriesInTheNamedPoolOrTheModsOwn() {
        assertTrue(items("chests/simple_dungeon", "pool1").contains(ForgeRegistries.ITEMS.getValue(ModInfo.r("milkdrink_muscle_mix"))));
        assertTrue(items("chests/abandoned_mineshaft", "pool1").contains(VfpObj.Bat_Sonar_Sac_obj));
        // List equality checks size and order too, so the mod's jungle temple pool must hold
        // exactly these two items, in this order.
        assertEquals(List.of(VfpObj.Phantom_Raw_obj, VfpObj.Bane_of_Ocelots_obj), items("chests/jungle_temple", ModInfo.MOD_ID));
        assertTrue(items("chests/igloo_chest", ModInfo.MOD_ID).contains(VfpObj.Polar_Raw_Crystal_obj));
        assertTrue(items("gameplay/cat_morning_gift", ModInfo.MOD_ID).contains(VfpObj.Feline_Life_obj));
    }
}
