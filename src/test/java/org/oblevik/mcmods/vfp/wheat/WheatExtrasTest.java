/*
 * Checks bakery foods in a shared server level in three ways: fresh players eat them, doughs are
 * checked for their crafting experience, and foods are soaked in a potion through a craft and then
 * eaten. eats() is the common path: it starts a new player at zero food, eats the item, checks the
 * food points gained and hands the player back for effect checks.
 */
package org.oblevik.mcmods.vfp.wheat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.OneXp;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.milk.TeaDrink;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * The bakery's goods, made by the start and eaten.
 */
class WheatExtrasTest {
    static Level level;

    @BeforeAll
    static void start() { level = GameFixture.start(Dist.DEDICATED_SERVER).server.m_129783_(); }

    /**
     * Food is set to zero first, so the level afterwards equals the food's points exactly; the
     * points are read from the stack before it is eaten.
     */
    static Player eats(String id) {
        Player player = new Player(level);
        player.m_36324_().m_38705_(0);
        ItemStack food = new ItemStack(ForgeRegistries.ITEMS.getValue(ModInfo.r(id)));
        int points = food.m_41720_().getFoodProperties(food, player).m_38744_();
        player.m_21008_(InteractionHand.MAIN_HAND, food);
        player.useItem(InteractionHand.MAIN_HAND);
        // Every caller gets this check, so a food that gives the wrong points fails here.
        assertEquals(points, player.m_36324_().m_38702_(), id + " gives its food points");
        return player;
    }

    @Test
    void muscleBreadBoostsMuscles() {
        Player player = eats("muscle_bread");
        // The effect comes from the support library and is matched by its name.
        assertTrue(player.m_21220_().stream().anyMatch(e -> Potions.isNamed(e.m_19544_(), "muscle_boosted")));
    }

    @Test
    void aMuffinIsEaten() { eats("pumpkin_muffin"); }

    @Test
    void breadDoughRewardsItsBakedBreadsCraftingExperience() {
        // Raw doughs give the crafting XP of their baked bread: Per05 for honey bread and Per08
        // for flat bread.
        assertEquals(OneXp.Per05.value(), VfpRewards.getCraftingXp(new ItemStack(ForgeRegistries.ITEMS.getValue(ModInfo.r("uncooked_honey_bread")))));
        assertEquals(OneXp.Per08.value(), VfpRewards.getCraftingXp(new ItemStack(ForgeRegistries.ITEMS.getValue(ModInfo.r("uncooked_flat_bread")))));
    }

    @Test
    void aSoakedCakeSliceOrHappyMuffinGivesThePotionsEffect() {
        for (String id : new String[] { "cake_slice", "happy_muffin" }) {
            Player player = new Player(level);
            // A potion bottle and the food, with a null slot between them; the craft gives the
            // soaked food.
            ItemStack soaked = GameFixture.host.craft(player, GameFixture.grid(2, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), net.minecraft.world.item.alchemy.Potions.f_43590_), null,
                    new ItemStack(ForgeRegistries.ITEMS.getValue(ModInfo.r(id)))));
            // The fresh player's food is set to zero so that it can eat the soaked food.
            player.m_36324_().m_38705_(0);
            player.m_21008_(InteractionHand.MAIN_HAND, soaked);
            player.useItem(InteractionHand.MAIN_HAND);
            assertTrue(player.m_21023_(MobEffects.f_19600_), id);
        }
    }

    @Test
    void theGoldenPieLeavesThePlayerWellStuffedForADay() {
        Player player = eats("golden_fruit_pie");
        // 24000 ticks is one game day.
        assertEquals(24000, player.m_21124_(VfpPotions.WELL_STUFFED).m_19557_());
        assertNull(eats("apple_pie").m_21124_(VfpPotions.WELL_STUFFED), "only the golden pie");
    }

    @Test
    void theSpruceTipsTeaIsRegistered() {
        // The tea must be registered under its id as a TeaDrink.
        assertTrue(ForgeRegistries.ITEMS.getValue(ModInfo.r("teadrink_sprucetips_tea")) instanceof TeaDrink);
    }
}
