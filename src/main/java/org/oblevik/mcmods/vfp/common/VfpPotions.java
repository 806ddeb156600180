package org.oblevik.mcmods.vfp.common;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.IForgeRegistry;

import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.meals.AlwaysFedEffect;
import org.oblevik.mcmods.vfp.tonics.BatSightedEffect;
import org.oblevik.mcmods.vfp.tonics.CarrotVisionEffect;
import org.oblevik.mcmods.vfp.tonics.GuardiansGraceEffect;
import org.oblevik.mcmods.vfp.tonics.HotColdFoodEffect;
import org.oblevik.mcmods.vfp.tonics.KelpedEffect;

/**
 * The mod's mob effects and potions, made when the host's registries open and registered there
 * under the mod id, each named as its field in lower case.
 * <p>
 * A potion lasts as vanilla's potion of its effect; where vanilla has none, as the potion or drink
 * it is brewed from (haste, from neither, as any plain potion: 3 minutes, a long one 8). A strong
 * or super potion is a level up for half the time, as vanilla's strong potions are.
 */
public final class VfpPotions {

    /** Sees in the dark; no blindness. */
    public static MobEffect BAT_SIGHTED;
    /** No mining fatigue and no harm from guardians; water washes out muscle boost. */
    public static MobEffect GUARDIANS_GRACE;
    /** Precision up, night vision, and no blindness. */
    public static MobEffect CARROT_VISION;
    /** Relief from heat, by cold food or drink. */
    public static MobEffect FOOD_COOLING;
    /** Relief from cold, by hot food or drink. */
    public static MobEffect FOOD_WARMING;
    /** Fed on kelp. */
    public static MobEffect KELPED;
    /** Filled up for a long while, as by a golden pie. */
    public static MobEffect WELL_STUFFED;

    /** Hot tea's pick-me-up: haste. */
    public static Potion VIGOR;
    /** Hot milky tea's: haste, for longer. */
    public static Potion LONG_VIGOR;
    /** Cocoa's caffeine: speed II. */
    public static Potion STRONG_STIMULANT;
    /** Luck II, from a luck potion and flower power. */
    public static Potion SUPER_GOOD_JUJU;
    /** Bad luck, the luck potion turned by a fermented eye or feather. */
    public static Potion BADD_JUJU;
    /** Bad omen, bad juju turned on villages by a ravager's horn. */
    public static Potion VILLAGE_HEXED;
    /** A polar bear's strength. */
    public static Potion BEAR_SPIRIT;
    /** Strength II. */
    public static Potion SUPER_BEAR_SPIRIT;
    /** Regeneration, as a totem of undying gives, from super good juju and a phoenix feather. */
    public static Potion UNDYING;
    /** Regeneration for longer: a feline's extra life. */
    public static Potion LONG_UNDYING;
    /** Levitation, slow falling turned by a fermented feather; its durations are slow falling's. */
    public static Potion LEVITATION;
    public static Potion LONG_LEVITATION;
    /** Swamp water's floating glow, levitation and glowing, for as long as a drink of it gives. */
    public static Potion SWAMP_ESSENCE;
    public static Potion STRONG_SWAMP_ESSENCE;

    /**
     * Makes the effects and registers them.
     */
    public static void registerEffects(final IForgeRegistry<MobEffect> registry) {
        BAT_SIGHTED = new BatSightedEffect("bat_sighted", 0x3E3530);
        GUARDIANS_GRACE = new GuardiansGraceEffect("guardians_grace", 0x5FA89A, true);
        CARROT_VISION = new CarrotVisionEffect("carrot_vision", 0xF28B1D, true);
        FOOD_COOLING = new HotColdFoodEffect("food_cooling", true, 0x9AD4F0, true);
        FOOD_WARMING = new HotColdFoodEffect("food_warming", true, 0xF0923A, true);
        KELPED = new KelpedEffect("kelped", 0x4D7A2A, true);
        // the golden pie's day of it is not to go with a drink of milk
        WELL_STUFFED = new AlwaysFedEffect("well_stuffed", 0xF5C242, false);
        for (MobEffect effect : List.of(BAT_SIGHTED, GUARDIANS_GRACE, CARROT_VISION, FOOD_COOLING, FOOD_WARMING, KELPED, WELL_STUFFED))
            registry.register(effect);
    }

    /**
     * Makes the potions, of vanilla's and the mod's effects, and registers them.
     */
    public static void registerPotions(final IForgeRegistry<Potion> registry) {
        VIGOR = potion("vigor", new MobEffectInstance(MobEffects.f_19598_, 3600));
        LONG_VIGOR = potion("long_vigor", new MobEffectInstance(MobEffects.f_19598_, 9600));
        STRONG_STIMULANT = potion("strong_stimulant", new MobEffectInstance(MobEffects.f_19596_, 1800, 1));
        SUPER_GOOD_JUJU = potion("super_good_juju", new MobEffectInstance(MobEffects.f_19621_, 3000, 1));
        BADD_JUJU = potion("badd_juju", new MobEffectInstance(MobEffects.f_19590_, 6000));
        VILLAGE_HEXED = potion("village_hexed", new MobEffectInstance(MobEffects.f_19594_, 6000));
        BEAR_SPIRIT = potion("bear_spirit", new MobEffectInstance(MobEffects.f_19600_, 3600));
        SUPER_BEAR_SPIRIT = potion("super_bear_spirit", new MobEffectInstance(MobEffects.f_19600_, 1800, 1));
        UNDYING = potion("undying", new MobEffectInstance(MobEffects.f_19605_, 900));
        LONG_UNDYING = potion("long_undying", new MobEffectInstance(MobEffects.f_19605_, 1800));
        LEVITATION = potion("levitation", new MobEffectInstance(MobEffects.f_19620_, 1800));
        LONG_LEVITATION = potion("long_levitation", new MobEffectInstance(MobEffects.f_19620_, 4800));
        SWAMP_ESSENCE = potion("swamp_essence", new MobEffectInstance(MobEffects.f_19620_, 180),
                new MobEffectInstance(MobEffects.f_19619_, 180));
        STRONG_SWAMP_ESSENCE = potion("strong_swamp_essence", new MobEffectInstance(MobEffects.f_19620_, 90, 1),
                new MobEffectInstance(MobEffects.f_19619_, 90, 1));
        for (Potion potion : List.of(VIGOR, LONG_VIGOR, STRONG_STIMULANT, SUPER_GOOD_JUJU, BADD_JUJU, VILLAGE_HEXED,
                BEAR_SPIRIT, SUPER_BEAR_SPIRIT, UNDYING, LONG_UNDYING, LEVITATION, LONG_LEVITATION, SWAMP_ESSENCE, STRONG_SWAMP_ESSENCE))
            registry.register(potion);
    }

    private static Potion potion(final String name, final MobEffectInstance... effects) {
        return new Potion(effects).setRegistryName(ModInfo.r(name));
    }

    private VfpPotions() { }
}
