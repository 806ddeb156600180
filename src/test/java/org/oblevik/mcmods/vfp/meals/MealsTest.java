/*
 * Starts a dedicated server with prefer_singleuse off, then checks stews eaten by a player with no
 * food or saturation. A multi-use stew is eaten bite by bite and returns its bowl, while a
 * single-use one goes whole. The tests also check that crafting a meal can give experience and
 * that LikeFood entries point to the meals that make them. Each test builds its own player on its
 * own level.
 */
package org.oblevik.mcmods.vfp.meals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpPantryItem;
import org.oblevik.mcmods.vfp.common.VfpPotions;

/**
 * The meals, made and registered by the start, eaten by a player; stews may be multi-use.
 */
class MealsTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER, "prefer_singleuse = \"false\"\n"); }

    /**
     * Looks the item up under ModInfo.r and casts it, so the id must name a BowlFood.
     */
    static BowlFood dish(String id) { return (BowlFood) ForgeRegistries.ITEMS.getValue(ModInfo.r(id)); }

    static Player hungryPlayer(ItemStack held) {
        Player player = new Player(new Level(false));
        // Food level and saturation start at zero, so the food level afterwards is exactly what
        // was eaten.
        player.m_36324_().m_38705_(0);
        player.m_36324_().m_38717_(0f);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return player;
    }

    @Test
    void aMultiUseStewIsEatenABiteAtATimeAndTheBowlComesBack() {
        BowlFood stew = dish("ham_hocks_stew");
        ItemStack bowl = stew.createInstance(stew, 1);
        assertTrue(stew.isMultiuse(bowl));
        Player player = hungryPlayer(bowl);

        player.useItem(InteractionHand.MAIN_HAND);
        // The first bite gives 6 and leaves 8 in the bowl, which adds up to the stew's 14.
        assertEquals(6, player.m_36324_().m_38702_(), "one mushroom-stew sized bite");
        assertEquals(8, stew.getAvailableFoodPoints(player.m_21120_(InteractionHand.MAIN_HAND)));
        player.useItem(InteractionHand.MAIN_HAND);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(14, player.m_36324_().m_38702_(), "the stew's 14 points in all");
        assertEquals(Items.f_42399_, player.m_21120_(InteractionHand.MAIN_HAND).m_41720_(), "the bowl is back");
        assertFalse(player.m_21023_(VfpPotions.WELL_STUFFED), "bites of a multi-use stew give no well-fed effect");
    }

    @Test
    void eachStewOfAMultiUseStackGivesItsFullPoints() {
        BowlFood stew = dish("ham_hocks_stew");
        Player player = hungryPlayer(stew.createInstance(stew, 2));
        int eaten = 0;
        // Food is reset before each use, so each bite is read on its own. The loop ends once the
        // held item is no longer the stew, or after ten bites; two stews of 14 make 28.
        for (int bite = 0; bite < 10 && player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() == stew; bite++) {
            player.m_36324_().m_38705_(0);
            player.useItem(InteractionHand.MAIN_HAND);
            eaten += player.m_36324_().m_38702_();
        }
        assertEquals(28, eaten, "two stews of 14 points");
    }

    @Test
    void aSingleUseStewIsEatenWholeWithItsFoodPoints() {
        BowlFood stew = dish("veggie_stew");
        Player player = hungryPlayer(stew.createInstance(stew, 2));
        player.useItem(InteractionHand.MAIN_HAND);
        // From a stack of two, one stew is eaten whole for all 14 points, one stays in hand, and
        // its bowl goes to the inventory.
        assertEquals(14, player.m_36324_().m_38702_());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertEquals(1, player.m_150109_().m_18947_(Items.f_42399_), "the bowl goes to the inventory");
        assertTrue(player.m_21023_(VfpPotions.WELL_STUFFED), "a whole well-feeding stew leaves the player well fed");
    }

    @Test
    void craftingARewardedMealGivesExperience() {
        BowlFood stew = dish("veggie_stew");
        // The player's m_21187_ returns a Random whose nextFloat is fixed at 0.01, so any roll the
        // craft reward makes through it always gives the same value.
        Player lucky = new Player(new Level(false)) {
            private final Random always = new Random() {
                @Override
                public float nextFloat() { return 0.01f; }
            };

            @Override
            public Random m_21187_() { return always; }
        };
        // Posts the craft event straight on the Forge bus. The orbs then in the player's level
        // must add up to 1 experience.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(lucky, stew.createInstance(stew, 1), new SimpleContainer(9)));
        assertEquals(1, lucky.m_183503_().entities.stream().mapToInt(e -> ((ExperienceOrb) e).m_20801_()).sum());
    }

    @Test
    void likeFoodsAreLinkedToTheMealsThatMakeThem() {
        assertEquals(dish("ham_hocks_stew"), LikeFood.meat_stew.sampleitem());
        assertEquals(dish("veggie_stew"), LikeFood.vegetable_stew.sampleitem());
        assertTrue(LikeFood.really(LikeFood.sop));
        // basic_sop stays single-use even with prefer_singleuse off.
        assertFalse(((VfpPantryItem) dish("basic_sop")).isMultiuse(dish("basic_sop").createInstance(dish("basic_sop"), 1)));
    }
}
