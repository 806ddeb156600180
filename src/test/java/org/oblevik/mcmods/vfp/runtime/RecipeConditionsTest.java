/*
 * Runs the mod's recipe condition types through Forge's CraftingHelper.processConditions on
 * hand-built JSON, and checks how queued loot entries merge on a reload. decisions evaluates a
 * fixed set of conditions into an insertion-ordered map, so its toString can be compared as one
 * string, first under default config and then after editConfig changes five options. That test
 * sets the options back at its end, because the started game is kept for the class's other tests.
 * Another test reloads configs and checks that features stay allowed. The last queues entries with
 * Loot.addLootEntry and reloads data to see which of them reach the fishing junk table.
 */
package org.oblevik.mcmods.vfp.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.crafting.CraftingHelper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.loot.Loot;
import org.oblevik.mcmods.vfp.GameFixture;

/**
 * The recipe conditions decide recipes by the config, and the loot listener adds queued entries as
 * tables load.
 */
class RecipeConditionsTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER); }

    private static boolean loads(String conditions) {
        // The given text is wrapped in a conditions array, so passing two comma-separated objects
        // checks that all of them must hold together.
        return CraftingHelper.processConditions(JsonParser.parseString("{\"conditions\":[" + conditions + "]}").getAsJsonObject(), "conditions");
    }

    private static Map<String, Boolean> decisions() {
        // LinkedHashMap keeps insertion order, which the expected strings in the test depend on.
        Map<String, Boolean> d = new LinkedHashMap<>();
        d.put("is_allowed", loads("{\"type\":\"vanillafoodpantry:is_allowed\",\"value\":\"moonshine_mixing\"}"));
        d.put("is_allowed vanilla_plus", loads("{\"type\":\"vanillafoodpantry:is_allowed\",\"value\":\"vanilla_plus\",\"default\":true}"));
        d.put("is_allowed straps_as_string", loads("{\"type\":\"vanillafoodpantry:is_allowed\",\"value\":\"straps_as_string\",\"default\":true}"));
        d.put("is_present", loads("{\"type\":\"vanillafoodpantry:is_present\",\"value\":\"hotcold_food\"}"));
        d.put("compat_mode", loads("{\"type\":\"vanillafoodpantry:compat_mode\"}"));
        d.put("hotcold_food", loads("{\"type\":\"vanillafoodpantry:hotcold_food\"}"));
        d.put("treat_water", loads("{\"type\":\"vanillafoodpantry:treat_water\"}"));
        d.put("any_water", loads("{\"type\":\"vanillafoodpantry:any_water\"}"));
        d.put("typed_milk", loads("{\"type\":\"vanillafoodpantry:typed_milk\"}"));
        d.put("any_milk", loads("{\"type\":\"vanillafoodpantry:any_milk\"}"));
        d.put("typed_sweetener", loads("{\"type\":\"vanillafoodpantry:typed_sweetener\"}"));
        d.put("any_sweetener", loads("{\"type\":\"vanillafoodpantry:any_sweetener\"}"));
        // Both conditions must pass: under default config hotcold_food is true but compat_mode
        // false, and after the edit the two swap, so this entry is false both times.
        d.put("all of two", loads("{\"type\":\"vanillafoodpantry:hotcold_food\"},{\"type\":\"vanillafoodpantry:compat_mode\"}"));
        return d;
    }

    @Test
    void eachConditionKindFollowsItsOption() throws Exception {
        // Each typed and any pair reads as opposites here; after the edit treat_water and
        // any_water swap, while the milk and sweetener pairs stay put because no option for them
        // is edited.
        assertEquals("{is_allowed=true, is_allowed vanilla_plus=true, is_allowed straps_as_string=true, is_present=true, compat_mode=false, hotcold_food=true, "
                + "treat_water=false, any_water=true, typed_milk=false, any_milk=true, typed_sweetener=false, any_sweetener=true, all of two=false}",
                decisions().toString());
        // editConfig takes name and value pairs; strict_progression and treat_raw_water get quoted
        // strings and the other three get bare booleans. Under these values the three is_allowed
        // entries and is_present all turn false.
        GameFixture.editConfig("moonshine_mixing_enabled", "false", "strict_progression", "\"true\"", "super_compatibility_mode", "true",
                "hotcold_food_crafting", "false", "treat_raw_water", "\"true\"");
        assertEquals("{is_allowed=false, is_allowed vanilla_plus=false, is_allowed straps_as_string=false, is_present=false, compat_mode=true, hotcold_food=false, "
                + "treat_water=true, any_water=false, typed_milk=false, any_milk=true, typed_sweetener=false, any_sweetener=true, all of two=false}",
                decisions().toString());
        // Puts the five options back, with "*DEFAULT*" for the two string options, so the class's
        // other tests see the state that the first assertion expected.
        GameFixture.editConfig("moonshine_mixing_enabled", "true", "strict_progression", "\"*DEFAULT*\"", "super_compatibility_mode", "false",
                "hotcold_food_crafting", "true", "treat_raw_water", "\"*DEFAULT*\"");
    }

    @Test
    void aReloadWithTheFileUnchangedKeepsTheVanillaIntegrationFeatures() {
        // Each of these features is allowed under default config; the test checks that
        // reloadConfigs, with the file unchanged, turns none of them off.
        String[] features = { "addl_water_recipes", "ender_pearl_recipes", "blazerod_recipes", "dragonbreath_recipe", "exo_boxes", "depth_pearls", "dragon_breath" };
        GameFixture.host.reloadConfigs();
        for (String feature : features)
            assertTrue(loads("{\"type\":\"vanillafoodpantry:is_allowed\",\"value\":\"" + feature + "\"}"), feature);
    }

    @Test
    void lootListenerMergesQueuedEntriesWhenATableLoads() {
        ResourceLocation junk = new ResourceLocation("minecraft:gameplay/fishing/junk");
        // A null pool asks for a pool of the mod's own, which the table then holds under the mod
        // id; the entry's max of 2 is read back below.
        Loot.addLootEntry("vanillafoodpantry", junk, null, Loot.createEntryItem("own_pool", Items.f_42406_, 1, 2, 5, 0));
        // asMinecraftPool(0) targets the table's first game pool, which in fishing junk is the
        // pool named main.
        Loot.addLootEntry("vanillafoodpantry", junk, Loot.asMinecraftPool(0), Loot.createEntryItem("main_pool", Items.f_42410_, 3, 0));
        // This table has no pool at index 4, and the test expects this entry to be dropped rather
        // than placed somewhere else.
        Loot.addLootEntry("vanillafoodpantry", junk, Loot.asMinecraftPool(4), Loot.createEntryItem("no_such_pool", Items.f_42415_, 3, 0));
        // Queued under another mod id; the test expects it to stay out of the table as well.
        Loot.addLootEntry("othermod", junk, null, Loot.createEntryItem("other", Items.f_42584_, 3, 0));
        // The queued entries are merged only as tables load, and reloadData triggers that load.
        GameFixture.host.reloadData();

        var table = GameFixture.host.lootTables.get(junk);
        // Two pools means no pool was made for the bad index or for the other mod.
        assertEquals(2, table.getPools().size(), "the fishing pool and the mod's own");
        LootItem own = (LootItem) table.getPool("vanillafoodpantry").entries.get(0);
        assertEquals(Items.f_42406_, own.item);
        assertEquals(2, own.max);
        assertTrue(table.getPool("main").entries.stream().anyMatch(e -> ((LootItem) e).item == Items.f_42410_));
        // Checks every pool, so neither rejected item may show up anywhere in the table.
        assertTrue(table.getPools().stream().flatMap(p -> p.entries.stream()).noneMatch(e -> ((LootItem) e).item == Items.f_42415_ || ((LootItem) e).item == Items.f_42584_));
    }
}
