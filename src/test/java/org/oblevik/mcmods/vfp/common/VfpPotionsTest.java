/*
 * Starts a dedicated server once, then checks that each public field of VfpPotions is registered
 * under its own name in lower case. It also checks several effects by ticking a player that
 * carries them. with builds such players from flat triples of effect, duration and amplifier.
 * MUSCLE_BOOSTED is an effect under another namespace, made here so grace has something to wash
 * out.
 */
package org.oblevik.mcmods.vfp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.impl.AttributeSupport;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.tonics.BatSightedEffect;

/**
 * The mod's effects and potions exist once it has started, and the effects work by their rules.
 */
class VfpPotionsTest {
    /**
     * An empty anonymous subclass gives a plain beneficial effect with the carrots id.
     */
    private static final MobEffect MUSCLE_BOOSTED = new MobEffect(MobEffectCategory.BENEFICIAL, 0) { }.setRegistryName("carrots:muscle_boosted");

    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER); }

    /** A player carrying these effects, each as duration, amplifier. */
    private static Player with(Object... effectDurationAmplifier) {
        // The arguments are read three at a time, so their count must be a multiple of three.
        Player player = new Player(new Level(false));
        for (int i = 0; i < effectDurationAmplifier.length; i += 3) {
            player.m_7292_(new MobEffectInstance((MobEffect) effectDurationAmplifier[i], (int) effectDurationAmplifier[i + 1], (int) effectDurationAmplifier[i + 2]));
        }
        return player;
    }

    @Test
    void everyEffectAndPotionIsRegisteredUnderTheModId() throws Exception {
        // getFields returns only public fields, each read as static through get(null). A Potion is
        // looked up among potions and anything else is cast to MobEffect, so every public field
        // must be one of the two. For example, the field CARROT_VISION must have the id
        // carrot_vision.
        for (Field field : VfpPotions.class.getFields()) {
            Object value = field.get(null);
            ResourceLocation id = value instanceof Potion potion ? ForgeRegistries.POTIONS.getKey(potion) : ForgeRegistries.MOB_EFFECTS.getKey((MobEffect) value);
            assertEquals(ModInfo.r(field.getName().toLowerCase(Locale.ROOT)), id, field.getName());
        }
        assertTrue(VfpPotions.CARROT_VISION.m_19485_().containsKey(AttributeSupport.PRECISION_ATTRIB.get()), "carrot vision raises precision");
    }

    @Test
    void graceTicksOnlyAtItsIntervalWhateverItsAmplifier() {
        // The effect is ready at 200 ticks left with amplifier 0 or 3 but not at 201, so only the
        // duration decides.
        assertTrue(VfpPotions.GUARDIANS_GRACE.m_6584_(200, 0));
        assertTrue(VfpPotions.GUARDIANS_GRACE.m_6584_(200, 3));
        assertFalse(VfpPotions.GUARDIANS_GRACE.m_6584_(201, 0));
    }

    @Test
    void graceWashesMuscleBoostOutInWaterOnly() {
        Player dry = with(VfpPotions.GUARDIANS_GRACE, 200, 0, MUSCLE_BOOSTED, 600, 0);
        Player wet = with(VfpPotions.GUARDIANS_GRACE, 200, 0, MUSCLE_BOOSTED, 600, 0);
        // Only the wet player has f_19798_ set, and after one tick each, the muscle boost is gone
        // from that player alone.
        wet.f_19798_ = true;
        dry.m_8119_();
        wet.m_8119_();
        assertTrue(dry.m_21023_(MUSCLE_BOOSTED));
        assertFalse(wet.m_21023_(MUSCLE_BOOSTED));
    }

    @Test
    void markerEffectsAreReadyEachWholeSecond() {
        // At 20 ticks a second, 40 ticks left is two whole seconds and is ready, while 30 is one
        // and a half and is not.
        assertTrue(VfpPotions.BAT_SIGHTED.m_6584_(40, 0));
        assertFalse(VfpPotions.BAT_SIGHTED.m_6584_(30, 0));
    }

    @Test
    void batSightCleanUpTakesAwayOnlyTheNightVisionItKeptUp() {
        Player player = with(VfpPotions.BAT_SIGHTED, 40, 0);
        // One tick of bat sight brings f_19611_, and cleanUp then removes it.
        player.m_8119_();
        assertTrue(player.m_21023_(MobEffects.f_19611_));
        BatSightedEffect.cleanUp(player);
        assertFalse(player.m_21023_(MobEffects.f_19611_));

        // This player also carries its own f_19611_ of 3600 ticks, which survives the tick and
        // cleanUp, so cleanUp removes only what bat sight kept up.
        Player drinker = with(VfpPotions.BAT_SIGHTED, 40, 0, MobEffects.f_19611_, 3600, 0);
        drinker.m_8119_();
        BatSightedEffect.cleanUp(drinker);
        assertTrue(drinker.m_21023_(MobEffects.f_19611_), "a potion's night vision stays");
    }

    @Test
    void carrotVisionCuresBlindnessUpToLevelThree() {
        // the blindness comes first: while the carrot vision is on, no more blindness is let on
        Player player = with(MobEffects.f_19610_, 100, 2, VfpPotions.CARROT_VISION, 20, 0);
        // Amplifier 2, which is level three, is cured in one tick and night vision appears. At
        // amplifier 3, on the next player, the blindness stays.
        player.m_8119_();
        assertFalse(player.m_21023_(MobEffects.f_19610_));
        assertTrue(player.m_21023_(MobEffects.f_19611_));
        player = with(MobEffects.f_19610_, 100, 3, VfpPotions.CARROT_VISION, 20, 0);
        player.m_8119_();
        assertTrue(player.m_21023_(MobEffects.f_19610_));
    }

    @Test
    void wellStuffedAbsorbsAtLeastAtItsProfileLevel() {
        // Each pair maps the well-stuffed amplifier to the expected absorption amplifier. Both 0
        // and 1 give 1, and 4 gives 3, so absorption never falls below 1.
        for (int[] amplifierToAbsorption : new int[][] {{0, 1}, {1, 1}, {4, 3}}) {
            Player player = with(VfpPotions.WELL_STUFFED, 600, amplifierToAbsorption[0]);
            player.m_8119_();
            assertEquals(amplifierToAbsorption[1], player.m_21124_(MobEffects.f_19617_).m_19564_());
        }
    }
}
