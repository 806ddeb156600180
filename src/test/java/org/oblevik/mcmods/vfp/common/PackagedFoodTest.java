/*
 * Tests the table of packaged foods: exact-name type lookup, entry ids across namespaces, metas
 * counted within each type, sample stacks and fluids, group lookups and the variants init builds.
 * No game is started here. lookupsByGroup makes three new entries in a preserves group; each is
 * found afterwards by values and init, so the constructor adds it to the table that the later
 * calls read.
 */
package org.oblevik.mcmods.vfp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * The table of packaged foods: its types, ids, per-type metas, and the lookups built on them.
 */
class PackagedFoodTest {

    @Test
    void typesIdsAndMetas() {
        // Type.from needs the exact name, so a differently cased name and a null both give null.
        assertSame(PackagedFood.Type.cooked_meat, PackagedFood.Type.from("cooked_meat"));
        assertNull(PackagedFood.Type.from("Meat"), "names match exactly");
        assertNull(PackagedFood.Type.from(null));
        assertEquals(new ResourceLocation("minecraft", "apple"), PackagedFood.RED_APPLE.id());
        assertEquals(new ResourceLocation("superblocks", "luminesce_sac"), PackagedFood.LUMINESCE_SAC.id());
        assertEquals(ModInfo.r("enriched_bread"), PackagedFood.ENRICHED_BREAD.id());
        // CAKE's meta is 2, while CHICKEN and STEAMED_CHICKEN_EGG each have 1, because every type
        // counts its own entries.
        assertEquals(2, PackagedFood.CAKE.typemeta(), "metas count up by declaration within a type");
        assertEquals(1, PackagedFood.CHICKEN.typemeta(), "each type counts on its own");
        assertEquals(1, PackagedFood.STEAMED_CHICKEN_EGG.typemeta());
        assertTrue(PackagedFood.known("bakery"));
        assertFalse(PackagedFood.known("powders"), "a type without entries is not known");
        assertTrue(PackagedFood.BREAD.compareTo(PackagedFood.COOKIE) < 0);
        // COOKIE sorts before CHICKEN, as entries compare by type name first.
        assertTrue(PackagedFood.COOKIE.compareTo(PackagedFood.CHICKEN) < 0, "types order by name first");
    }

    @Test
    void samplesAndFluids() {
        assertEquals(Items.f_42502_, PackagedFood.CAKE.sample().m_41720_(), "the item registered under the id");
        // CAKE's sample holds a half tray, while BREAD, given no capacity, holds a full tray.
        assertEquals(VfpCapacity.HALF_TRAY.count(), PackagedFood.CAKE.sample().m_41613_());
        assertEquals(VfpCapacity.TRAY.count(), PackagedFood.BREAD.sample().m_41613_(), "a tray where no capacity is given");
        assertSame(Fluids.NO_FLUID, PackagedFood.INK_SAC.samplefluid(), "no fluid is registered under the id");
    }

    @Test
    void lookupsByGroup() {
        // jam and again share the id jam in the preserves group; honey is built through the
        // constructor that also takes a LikeFood.
        PackagedFood jam = new PackagedFood("preserves", new ResourceLocation("jam"), "jam", null, PackagedFood.ContainerHint.JAR);
        PackagedFood again = new PackagedFood("preserves", new ResourceLocation("jam"), "jam2", null, null);
        PackagedFood honey = new PackagedFood("preserves", new ResourceLocation("honey_bottle"), "honey", LikeFood.air, null, null, null);
        // honey comes third, after jam and again, and still gets meta 2, though again repeated an
        // id.
        assertEquals(2, honey.typemeta(), "a repeated id still takes a meta");
        // With true and a null list, every entry of the group is returned except later repeats of
        // an id; with false, the list names the entries to include, so a null list gives an empty
        // list; with true, the listed entries are left out.
        assertEquals(List.of(jam, honey), PackagedFood.values("preserves", true, null), "the first of a repeated id stays");
        assertEquals(List.of(), PackagedFood.values("preserves", false, null), "an inclusion list of nothing");
        assertEquals(List.of(honey), PackagedFood.values("preserves", true, List.of(jam)));
        // A group with no entries gives null from both values and init.
        assertNull(PackagedFood.values("powders", true, null));
        assertNull(PackagedFood.init("powders", false, 0, null));

        // With offset 0x40, jam becomes jar_of_jam and honey bag_of_honey, and honey's metadata is
        // 0x40 + 2 = 0x42.
        VfpVariant[] all = PackagedFood.init("preserves", false, 0x40, null);
        assertEquals("jar_of_jam", all[0].fmlid());
        assertEquals("bag_of_honey", all[1].fmlid());
        assertEquals(0x42, all[1].metadata(), "offset plus meta");
        // With jam excluded, honey keeps its plain name and gets index 0, because indexes count
        // only the entries kept.
        VfpVariant[] rest = PackagedFood.init("preserves", true, 0, List.of(jam));
        assertEquals("honey", rest[0].fmlid());
        assertEquals(0, rest[0].index(), "indexes stay dense past exclusions");

        // This init wraps each listed entry in the named container: BEETROOT with crate gives
        // crate_beetroots, and each variant's data is a tray-sized stack of the inner item passed
        // in, Items.f_42590_ here.
        VfpVariant[] packs = PackagedFood.init(PackagedFood.Type.vegetable, "crate", Items.f_42590_,
                new VfpVariant[] {new VfpTransientVariant(0, 0x332, "beets", null, null, null)}, List.of(PackagedFood.BEETROOT), false);
        assertEquals("crate_beetroots", packs[0].fmlid());
        ItemStack inner = packs[0].datadata(ItemStack.class);
        assertEquals(Items.f_42590_, inner.m_41720_(), "a contained entry holds a tray of the inner item");
        assertEquals(VfpCapacity.TRAY.count(), inner.m_41613_());
    }
}
