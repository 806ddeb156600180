/*
 * Starts a dedicated-server game and builds players directly in its level to test the mod's
 * protective effects through the game's own effect and damage calls. graced feeds raw guardian
 * meat until Guardian's Grace appears, with builds a player already under one effect, and mob
 * spawns an entity from its type id. The assertions read the boolean results of those calls on the
 * player, and health or effect state afterwards, to tell whether an effect or blow was refused.
 */
package org.oblevik.mcmods.vfp.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpPotions;

/**
 * The mod's protective effects keep off what they should: Guardian's Grace (from guardian meat)
 * mining fatigue and guardians' blows, Bat-Sighted and Carrot Vision blindness.
 */
class SpecialDropsEventsHandlerTest {
    /**
     * The server level that every test spawns players and mobs into; it is set once in start.
     */
    static ServerLevel level;

    @BeforeAll
    static void start() { level = GameFixture.start(Dist.DEDICATED_SERVER).server.m_129783_(); }

    static Player with(MobEffect effect, int ticks) {
        Player player = new Player(level);
        player.m_7292_(new MobEffectInstance(effect, ticks));
        return player;
    }

    static LivingEntity mob(String id) { return (LivingEntity) EntityType.m_20632_(id).get().m_20615_(level); }

    /** A player who ate raw guardian meat till it gave the grace. */
    static Player graced() {
        Player player = new Player(level);
        // Capped at 20 bites so the loop always ends even if the meat never grants the grace; the
        // duration check below then fails instead of the test hanging.
        for (int bites = 0; bites < 20 && !player.m_21023_(VfpPotions.GUARDIANS_GRACE); bites++) {
            player.m_36324_().m_38705_(0);
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(VfpObj.Guardian_Raw_obj));
            player.useItem(InteractionHand.MAIN_HAND);
        }
        return player;
    }

    @Test
    void guardiansGraceKeepsOffMiningFatigueAndGuardians() {
        Player player = graced();
        // 180 seconds at 20 ticks a second is 3600 ticks.
        assertEquals(180 * 20, player.m_21124_(VfpPotions.GUARDIANS_GRACE).m_19557_(), "three minutes of grace from the meat");
        assertFalse(player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 600)));
        assertFalse(player.m_21023_(MobEffects.f_19599_));
        // The blow's source is a freshly spawned guardian, and 4 damage is expected to be refused
        // outright.
        assertFalse(player.m_6469_(DamageSource.m_19370_(mob("guardian")), 4f));
        // Health still at 20, a new player's full health, shows that no part of the blow got
        // through.
        assertEquals(20f, player.m_21223_());
        assertTrue(player.m_6469_(DamageSource.m_19370_(mob("zombie")), 4f), "other blows still hit");
        // A fresh player without the grace is the control that shows the same effect does take.
        assertTrue(new Player(level).m_7292_(new MobEffectInstance(MobEffects.f_19599_, 600)), "without the grace, fatigue takes");
    }

    @Test
    void batSightAndCarrotVisionKeepOffBlindness() {
        for (MobEffect sight : new MobEffect[] { VfpPotions.BAT_SIGHTED, VfpPotions.CARROT_VISION }) {
            Player player = with(sight, 600);
            assertFalse(player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 600)));
        }
        assertFalse(mob("pig").m_7292_(new MobEffectInstance(VfpPotions.BAT_SIGHTED, 600)), "only players are bat-sighted");
    }

    @Test
    void whenBatSightRunsOutItsNightVisionGoesWithIt() {
        // A one-tick duration means the single tick step two lines down is enough to end bat
        // sight.
        Player player = with(VfpPotions.BAT_SIGHTED, 1);
        // This is the effect the test expects to vanish together with bat sight when it ends.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 600, 0, true, false));
        player.m_8119_();
        assertFalse(player.m_21023_(VfpPotions.BAT_SIGHTED));
        assertFalse(player.m_21023_(MobEffects.f_19611_));
    }
}
