/*
 * Starts a dedicated-server game with the config line enrich_loot_tables = false and checks,
 * through the pool reader of LootEntriesTest, that the fishing junk main pool keeps its six
 * entries, the dungeon chest's pool1 holds no item of this mod's namespace, and the jungle temple
 * gets no pool named after the mod.
 */
package org.oblevik.mcmods.vfp.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * With enrich_loot_tables off, the tables load as the game ships them.
 */
class LootEntriesDisabledTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER, "enrich_loot_tables = false\n"); }

    @Test
    void noEntriesAreAdded() {
        // Six is the expected size of this pool when nothing has been merged into it.
        assertEquals(6, LootEntriesTest.items("gameplay/fishing/junk", "main").size());
        assertFalse(LootEntriesTest.items("chests/simple_dungeon", "pool1").stream().anyMatch(i -> ModInfo.MOD_ID.equals(i.getRegistryName().m_135827_())));
        // An empty list here means no pool by the mod id exists, since the reader returns an empty
        // list for a missing pool.
        assertEquals(List.of(), LootEntriesTest.items("chests/jungle_temple", ModInfo.MOD_ID));
    }
}
