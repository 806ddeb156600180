/*
 * Uses mob-drop items with MobDropsTest's player helper on a started dedicated server. A guardian
 * air sac restores air across four uses, and a bat sonar gland gives bat sight for two minutes and
 * clears blindness across two uses. start stores the server's level in MobDropsTest.level, which
 * use passes to each item.
 */
package org.oblevik.mcmods.vfp.meats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpPotions;

/**
 * A guardian's air sac refills a player's air, four times; a bat's sonar gland gives bat sight and
 * cures blindness, twice.
 */
class AirSacAndSonarGlandTest {

    @BeforeAll
    static void start() { MobDropsTest.level = GameFixture.start(Dist.DEDICATED_SERVER).server.m_129783_(); }

    static InteractionResult use(Player player) {
        // Calls m_7203_ of the item in the main hand on the shared level and keeps only m_19089_
        // of what comes back.
        return player.m_21205_().m_41720_().m_7203_(MobDropsTest.level, player, InteractionHand.MAIN_HAND).m_19089_();
    }

    @Test
    void anAirSacRefillsAirFourTimes() {
        Player player = MobDropsTest.player(new ItemStack(VfpObj.Guardian_AirSac_obj));
        player.f_19798_ = true;
        for (int used = 1; used <= 4; used++) {
            // Air is set to 10 before each use, so each use starts short. Each must bring air to
            // 300 or more and add f_19608_.
            player.m_20301_(10);
            assertEquals(InteractionResult.SUCCESS, use(player));
            assertTrue(player.m_20146_() >= 300, "at least a full breath");
            assertTrue(player.m_21023_(MobEffects.f_19608_), "under water, water breathing too");
        }
        // The sac is spent after four uses.
        assertTrue(player.m_21205_().m_41619_(), "worn out after four");
    }

    @Test
    void aSacIsUsedOneAtATimeAndOnlyWhenShortOfAir() {
        Player player = MobDropsTest.player(new ItemStack(VfpObj.Guardian_AirSac_obj, 2));
        player.m_20301_(10);
        // A stack of two fails, because sacs are used one at a time.
        assertEquals(InteractionResult.FAIL, use(player));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(VfpObj.Guardian_AirSac_obj));
        player.m_20301_(280);
        // At 280 air the single sac passes and takes no damage, so m_41773_ stays 0.
        assertEquals(InteractionResult.PASS, use(player));
        assertEquals(0, player.m_21205_().m_41773_());
    }

    @Test
    void aSonarGlandGivesBatSightAndCuresBlindness() {
        Player player = MobDropsTest.player(new ItemStack(VfpObj.Bat_Sonar_Sac_obj));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 600));
        assertEquals(InteractionResult.SUCCESS, use(player));
        // 2 * 60 * 20 is 2400 ticks, two minutes at twenty ticks a second.
        assertEquals(2 * 60 * 20, player.m_21124_(VfpPotions.BAT_SIGHTED).m_19557_(), "two minutes");
        assertTrue(!player.m_21023_(MobEffects.f_19610_));
        // While bat sight lasts the gland passes. Once the effect is removed it works again, and
        // the second use empties the stack.
        assertEquals(InteractionResult.PASS, use(player), "not while the sight lasts");
        player.m_21195_(VfpPotions.BAT_SIGHTED);
        assertEquals(InteractionResult.SUCCESS, use(player));
        assertTrue(player.m_21205_().m_41619_(), "used up after two");
    }
}
