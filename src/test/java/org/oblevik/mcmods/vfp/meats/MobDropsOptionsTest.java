/*
 * Starts the server with three drop options changed, then checks over ten rounds of bare-handed
 * kills that each change leaves its drops out while the other drops remain. Kills go through
 * MobDropsTest's helpers, which use the level stored here.
 */
package org.oblevik.mcmods.vfp.meats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * What the drop options leave out: a mob's meat, its bones, the minimum drops.
 */
class MobDropsOptionsTest {

    @BeforeAll
    static void start() {
        // ensure_death_drops, include_bone_drops (given as a quoted string) and exclude_squid_meat
        // are all set in one configuration text, so every test in this class sees all three
        // together.
        MobDropsTest.level = GameFixture.start(Dist.DEDICATED_SERVER,
                "ensure_death_drops = false\ninclude_bone_drops = \"false\"\nexclude_squid_meat = true\n").server.m_129783_();
    }

    @Test
    void excludedMeatsBonesAndTopUpsAreLeftOut() {
        // Ten rounds because drops vary from kill to kill, and a single missing item could happen
        // by chance.
        for (int i = 0; i < 10; i++) {
            List<ItemStack> squid = MobDropsTest.killedBy(MobDropsTest.mob("squid"), MobDropsTest.player(ItemStack.f_41583_));
            assertEquals(0, MobDropsTest.count(squid, VfpObj.Squid_Raw_obj));
            List<ItemStack> wolf = MobDropsTest.killedBy(MobDropsTest.mob("wolf"), MobDropsTest.player(ItemStack.f_41583_));
            assertTrue(MobDropsTest.count(wolf, VfpObj.Wolf_Raw_obj) >= 2, "the other meats still drop");
            assertEquals(0, MobDropsTest.count(wolf, VfpObj.Small_Bone_obj));
            List<ItemStack> pig = MobDropsTest.killedBy(MobDropsTest.mob("pig"), MobDropsTest.player(ItemStack.f_41583_));
            // With the top-up off, the pig's pork comes as exactly one stack, where MobDropsTest
            // expects at least two.
            assertEquals(1, MobDropsTest.stacks(pig, Items.f_42485_), "only the pig's own pork");
        }
    }
}
