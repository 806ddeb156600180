// Stand-in for Minecraft's MobEffects: the vanilla effects the mod names, registered under the minecraft namespace.
package net.minecraft.world.effect;

import net.minecraftforge.registries.ForgeRegistries;

/**
 * Builds a subset of the vanilla effects and puts each into Forge's effect registry as the class
 * loads. Unlike Minecraft, there is no nausea, wither, health boost, conduit power, dolphin's
 * grace or hero of the village.
 */
public final class MobEffects {
    /** MOVEMENT_SPEED */
    public static final MobEffect f_19596_ = register("speed", MobEffectCategory.BENEFICIAL, 0x7CAFC6);
    /** MOVEMENT_SLOWDOWN (slowness) */
    public static final MobEffect f_19597_ = register("slowness", MobEffectCategory.HARMFUL, 0x5A6C81);
    /** DIG_SPEED (haste) */
    public static final MobEffect f_19598_ = register("haste", MobEffectCategory.BENEFICIAL, 0xD9C043);
    /** DIG_SLOWDOWN (mining fatigue) */
    public static final MobEffect f_19599_ = register("mining_fatigue", MobEffectCategory.HARMFUL, 0x4A4217);
    /** DAMAGE_BOOST (strength) */
    public static final MobEffect f_19600_ = register("strength", MobEffectCategory.BENEFICIAL, 0x932423);
    /** HEAL (instant health), HARM (instant damage): they work at once */
    public static final MobEffect f_19601_ = instant("instant_health", MobEffectCategory.BENEFICIAL, 0xF82423);
    public static final MobEffect f_19602_ = instant("instant_damage", MobEffectCategory.HARMFUL, 0x430A09);
    /** JUMP (jump boost) */
    public static final MobEffect f_19603_ = register("jump_boost", MobEffectCategory.BENEFICIAL, 0x22FF4C);
    /** REGENERATION */
    public static final MobEffect f_19605_ = register("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB);
    /** DAMAGE_RESISTANCE (resistance) */
    public static final MobEffect f_19606_ = register("resistance", MobEffectCategory.BENEFICIAL, 0x99453A);
    /** FIRE_RESISTANCE */
    public static final MobEffect f_19607_ = register("fire_resistance", MobEffectCategory.BENEFICIAL, 0xE49A3A);
    /** WATER_BREATHING */
    public static final MobEffect f_19608_ = register("water_breathing", MobEffectCategory.BENEFICIAL, 0x2E5299);
    /** INVISIBILITY */
    public static final MobEffect f_19609_ = register("invisibility", MobEffectCategory.BENEFICIAL, 0x7F8392);
    /** BLINDNESS */
    public static final MobEffect f_19610_ = register("blindness", MobEffectCategory.HARMFUL, 0x1F1F23);
    /** NIGHT_VISION */
    public static final MobEffect f_19611_ = register("night_vision", MobEffectCategory.BENEFICIAL, 0x1F1FA1);
    /** WEAKNESS */
    public static final MobEffect f_19613_ = register("weakness", MobEffectCategory.HARMFUL, 0x484D48);
    /** ABSORPTION */
    public static final MobEffect f_19617_ = register("absorption", MobEffectCategory.BENEFICIAL, 0x2552A5);
    /** SATURATION */
    public static final MobEffect f_19618_ = instant("saturation", MobEffectCategory.BENEFICIAL, 0xF82423);
    /** GLOWING */
    public static final MobEffect f_19619_ = register("glowing", MobEffectCategory.NEUTRAL, 0x94A061);
    /** LEVITATION */
    public static final MobEffect f_19620_ = register("levitation", MobEffectCategory.HARMFUL, 0xCEFFFF);
    /** POISON */
    public static final MobEffect f_19614_ = register("poison", MobEffectCategory.HARMFUL, 0x4E9331);
    /** SLOW_FALLING */
    public static final MobEffect f_19591_ = register("slow_falling", MobEffectCategory.BENEFICIAL, 0xFFEFD1);
    /** LUCK */
    public static final MobEffect f_19621_ = register("luck", MobEffectCategory.BENEFICIAL, 0x339900);
    /** UNLUCK (bad luck) */
    public static final MobEffect f_19590_ = register("unluck", MobEffectCategory.HARMFUL, 0xC0A44D);
    /** HUNGER */
    public static final MobEffect f_19612_ = register("hunger", MobEffectCategory.HARMFUL, 0x587653);
    /** BAD_OMEN */
    public static final MobEffect f_19594_ = register("bad_omen", MobEffectCategory.NEUTRAL, 0x0B6138);

    /**
     * Unlike Minecraft, a plain effect is made from its category and colour alone, with no
     * attribute modifiers such as those speed, slowness or strength carry.
     */
    private static MobEffect register(String id, MobEffectCategory category, int color) { return register(id, new MobEffect(category, color)); }

    /** An effect that works at once (isInstantenous). */
    private static MobEffect instant(String id, MobEffectCategory category, int color) {
        return register(id, new MobEffect(category, color) {
            @Override public boolean m_8093_() { return true; }
        });
    }

    private static MobEffect register(String id, MobEffect effect) {
        effect.setRegistryName(id);
        ForgeRegistries.MOB_EFFECTS.register(effect);
        return effect;
    }

    private MobEffects() { }
}
