/*
 * Starts a client and reads the info pages the host collected from the plugin. shows finds a page
 * by the translation key of its first text entry, then checks whether any of its ingredient stacks
 * holds the given item. The second test ties every collected page to the en_us language file and
 * to the host's summary.
 */
package org.oblevik.mcmods.vfp.integrations.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.water.Water;

/**
 * JEI, as the host plays it on a client, finds the plugin and is given its info pages.
 */
class VfpJeiPluginTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.CLIENT); }

    /** Whether the info page of the key is shown for the item. */
    static boolean shows(String key, ItemLike item) {
        // Each page's first text entry is cast to TranslatableComponent for its key. Stacks are
        // compared by item against item.m_5456_(), so a block is matched through its item.
        return GameFixture.host.jeiInfoPages.stream()
                .filter(p -> ((TranslatableComponent) p.text().get(0)).getKey().equals(key))
                .flatMap(p -> p.ingredients().stream()).anyMatch(s -> ((ItemStack) s).m_41720_() == item.m_5456_());
    }

    @Test
    void thePluginGivesItsInfoPages() {
        // The host summary is the failure message, showing which pages did arrive.
        assertTrue(shows("jei.vfp_batpoop", VfpObj.Bat_Poop_obj), GameFixture.host.summary());
        for (ItemLike drop : List.of(VfpObj.Bat_Raw_obj, VfpObj.Calf_Stomach_obj, VfpObj.Squid_Raw_obj, VfpObj.Goat_Raw_obj))
            assertTrue(shows("jei.vfp_animaldrops", drop), drop.toString());
        assertTrue(shows("jei.vfp_oredrops", VfpObj.RockSalt_OreBlock_obj));
        // Ore blocks and the drops they give share the one oredrops page.
        assertTrue(shows("jei.vfp_oredrops", VfpObj.Red_Flint_obj), "ore blocks and their drops on one page");
        assertTrue(shows("jei.vfp_hostiledrops", VfpObj.Guardian_Fins_obj));
        assertTrue(shows("jei.vfp_superblocks_items", Water.birch(1).m_41720_()), "birch water, without the superblocks mod");
    }

    @Test
    void eachPageShowsItsTextFromTheLanguageFile() throws IOException {
        JsonObject lang;
        // The language file is read from the classpath as UTF-8 and closed once parsed.
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/assets/vanillafoodpantry/lang/en_us.json"), StandardCharsets.UTF_8)) {
            lang = JsonParser.parseReader(in).getAsJsonObject();
        }
        String summary = GameFixture.host.summary();
        for (var page : GameFixture.host.jeiInfoPages) {
            String key = ((TranslatableComponent) page.text().get(0)).getKey();
            assertTrue(lang.has(key), "no entry for " + key);
            // The shown text must equal the language entry, so the key resolves to its
            // translation.
            assertEquals(lang.get(key).getAsString(), page.text().get(0).getString());
            // The summary must list each page by the first line of its text, indented two spaces
            // and followed by a space and an opening bracket.
            assertTrue(summary.contains("  " + lang.get(key).getAsString().lines().findFirst().get() + " ("), summary);
        }
    }
}
