/*
 * Tests the drink and soakable-food bases on a bare Player and Level with no game world around
 * them. An anonymous drink with two in its stack is used twice to check how it is used up and
 * where its container goes; an anonymous soakable food carrying an effect is checked for its
 * tooltip line, the effect it applies and the food value it gives.
 */
package org.oblevik.mcmods.vfp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.vfp.GameFixture;

/**
 * The rules of the drink and soakable-food bases.
 */
class DrinkAndSoakedFoodTest {

    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER); }

    @Test
    void aDrinkIsUsedUpOneAtATimeAndLeavesItsContainer() {
        // The empty container is overridden to a stack of Items.f_42590_, the same item the test
        // then counts in the inventory and expects in hand.
        VfpLiquidNonFood drink = new VfpLiquidNonFood(VfpOid.Light_Soup, LiquidType.WATER) {
            @Override
            public ItemStack getNewEmptyContainer() { return new ItemStack(Items.f_42590_); }
        };
        Player player = new Player(new Level(false));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(drink, 2));
        // First use of the stack of 2 leaves 1 in hand, so the empty container has to go to the
        // inventory instead.
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertEquals(1, player.m_150109_().m_18947_(Items.f_42590_), "the empty bottle goes to the inventory");
        player.useItem(InteractionHand.MAIN_HAND);
        // The second use takes the last drink, so the container takes the drink's place in hand.
        assertEquals(Items.f_42590_, player.m_21120_(InteractionHand.MAIN_HAND).m_41720_(), "the last one leaves the bottle in hand");
        // The drink's stat must reach 2, one count per use.
        assertEquals(2, player.statCounts.get(Stats.f_12982_.m_12902_(drink)));
    }

    @Test
    void aSoakedFoodGivesItsEffectsWhenEaten() {
        VfpSoakableFood food = new VfpSoakableFood(VfpOid.Fries, false, new VfpVariant(0, "test_soakable", LikeFood.bread)) { };
        ItemStack plain = new ItemStack(food);
        // Soaking here is an effect list put on the stack with PotionUtils; only this stack counts
        // as soaked, not the plain one.
        ItemStack soaked = PotionUtils.m_43552_(new ItemStack(food), List.of(new MobEffectInstance(MobEffects.f_19621_, 600)));
        assertFalse(food.isSoaked(plain));
        assertTrue(food.isSoaked(soaked));
        List<Component> tips = new ArrayList<>();
        // The tooltip is built with a null level, and one line must start with the effect's id.
        food.m_7373_(soaked, null, tips, TooltipFlag.Default.NORMAL);
        assertTrue(tips.stream().anyMatch(t -> t.getString().startsWith("minecraft:luck")));

        Player player = new Player(new Level(false));
        // The food data is set with 0 first, so after eating the test expects exactly the heal
        // amount of LikeFood.bread, the variant's food.
        player.m_36324_().m_38705_(0);
        player.m_21008_(InteractionHand.MAIN_HAND, soaked);
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.m_21023_(MobEffects.f_19621_));
        assertEquals(LikeFood.bread.healAmount(), player.m_36324_().m_38702_());
    }
}
