/*
 * Tests feeding through a player interaction, and the goals animals get once added to the level.
 * feed notes how many messages the network channel has delivered, has a fresh player interact with
 * the animal using the held stack, and searches only the messages delivered after that mark for a
 * sparkles message. The level lives in MobDropsTest's static field, so start must run before any
 * mob or player is made. The held stack is the one the player uses, so its count afterwards shows
 * what the feeding consumed.
 */
package org.oblevik.mcmods.vfp.meats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.impl.network.LibNetworkMessages;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.runtime.network.HappySparkliesAtCMessage;

/**
 * Fed by a player, an animal heals, grows or falls in love, and the clients around are sent the
 * sparkles; joining the world, it is tempted by its feed.
 */
class AnimalFeedingTest {

    /**
     * Stores the started server's level in MobDropsTest.level, which MobDropsTest.mob and
     * MobDropsTest.player build on; without it they would have no level to create entities in.
     */
    @BeforeAll
    static void start() { MobDropsTest.level = GameFixture.start(Dist.DEDICATED_SERVER).server.m_129783_(); }

    /** The player feeds the animal what it holds; true where the sparkles were sent. */
    static boolean feed(Animal animal, ItemStack held) {
        // Marks the size of the delivered list before the interaction, so messages from earlier
        // feedings, in this test or others, do not count.
        int sent = LibNetworkMessages.CHANNEL.delivered.size();
        Player player = MobDropsTest.player(held);
        player.m_36157_(animal, InteractionHand.MAIN_HAND);
        // Only the tail added by this interaction is searched, and any one sparkles message in it
        // makes the result true.
        return LibNetworkMessages.CHANNEL.delivered.subList(sent, LibNetworkMessages.CHANNEL.delivered.size()).stream()
                .anyMatch(m -> m instanceof HappySparkliesAtCMessage);
    }

    @Test
    void feedingHealsGrowsOrBreedsWithSparkles() {
        Animal hurt = MobDropsTest.mob("chicken");
        // With the chicken at 1 before feeding, the assertion below expects 3, so one seed adds 2.
        hurt.m_21153_(1f);
        ItemStack seeds = new ItemStack(Items.f_42404_, 3);
        assertTrue(feed(hurt, seeds));
        assertEquals(3f, hurt.m_21223_());
        assertEquals(2, seeds.m_41613_(), "a seed is eaten");

        Animal chick = MobDropsTest.mob("chicken");
        // Starting at -24000, one feeding is expected to add 120 * 20 = 2400, leaving -21600,
        // which the message calls a tenth of its growing up.
        chick.m_146762_(-24000);
        assertTrue(feed(chick, new ItemStack(Items.f_42404_)));
        assertEquals(-24000 + 120 * 20, chick.m_146764_(), "a tenth of its growing up");

        Animal hen = MobDropsTest.mob("chicken");
        // The return value is not checked here; only the state after feeding is asserted.
        feed(hen, new ItemStack(Items.f_42404_));
        assertTrue(hen.m_27593_());

        Animal bear = MobDropsTest.mob("polar_bear");
        // The bear is set back to 10 before each feed, so the 15 and 18 below show the heal of
        // each feed: 5 and 8.
        bear.m_21153_(10f);
        assertTrue(feed(bear, new ItemStack(Items.f_42526_)));
        assertEquals(15f, bear.m_21223_(), "a fish heals 5");
        bear.m_21153_(10f);
        feed(bear, new ItemStack(Items.f_42780_));
        assertEquals(18f, bear.m_21223_(), "salmon, or a feed that is no fish, heals 8");
        bear.m_21153_(30f);
        feed(bear, new ItemStack(Items.f_42527_));
        assertTrue(bear.m_27593_(), "salmon makes a polar bear breed");
    }

    @Test
    void onlyTheirFeedFeedsThem() {
        Animal bear = MobDropsTest.mob("polar_bear");
        bear.m_21153_(10f);
        ItemStack seeds = new ItemStack(Items.f_42404_);
        // Seeds are not the bear's feed: no sparkles are sent, and the count of 1 below shows the
        // stack is left whole.
        assertFalse(feed(bear, seeds));
        assertEquals(1, seeds.m_41613_());
        Animal cow = MobDropsTest.mob("cow");
        cow.m_21153_(5f);
        assertFalse(feed(cow, new ItemStack(Items.f_42404_)), "seeds are no cow's feed");
        assertEquals(5f, cow.m_21223_());
    }

    @Test
    void joiningTheWorldTheyAreTemptedByTheirFeed() {
        Animal hen = MobDropsTest.mob("chicken");
        // The goals are checked only after the mob is added to the level, the step the test name
        // ties the tempt goal to.
        MobDropsTest.level.m_7967_(hen);
        assertTrue(temptedBy(hen.f_21345_, new ItemStack(Items.f_42578_)));
        Animal bear = MobDropsTest.mob("polar_bear");
        MobDropsTest.level.m_7967_(bear);
        assertTrue(temptedBy(bear.f_21345_, new ItemStack(Items.f_42526_)));
        assertTrue(bear.f_21345_.m_148105_().stream().anyMatch(g -> g.goal() instanceof BreedGoal), "polar bears breed");
    }

    /**
     * True when any of the selector's goals is a TemptGoal whose check passes for the held stack;
     * goals of other kinds are ignored.
     */
    static boolean temptedBy(GoalSelector goals, ItemStack held) {
        return goals.m_148105_().stream().anyMatch(g -> g.goal() instanceof TemptGoal t && t.m_148138_(held));
    }
}
