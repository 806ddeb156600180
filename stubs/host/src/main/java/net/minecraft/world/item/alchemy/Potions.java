// Stand-in for Minecraft's Potions: the vanilla potions the code and the brewing stand name, registered under the minecraft namespace.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game's Potions, this stub registers only the potions below, as the class loads: no
 * empty, mundane, turtle master or water breathing potion, and no other long or strong forms such
 * as strong poison.
 */
public final class Potions {
    /** WATER, AWKWARD, THICK: no effect */
    public static final Potion f_43599_ = register("water");
    public static final Potion f_43602_ = register("awkward");
    public static final Potion f_43601_ = register("thick");
    /** NIGHT_VISION, LONG_NIGHT_VISION */
    public static final Potion f_43603_ = register("night_vision", new MobEffectInstance(MobEffects.f_19611_, 3600));
    public static final Potion f_43604_ = register("long_night_vision", new MobEffectInstance(MobEffects.f_19611_, 9600));
    /** INVISIBILITY, LONG_INVISIBILITY */
    public static final Potion f_43605_ = register("invisibility", new MobEffectInstance(MobEffects.f_19609_, 3600));
    public static final Potion f_43606_ = register("long_invisibility", new MobEffectInstance(MobEffects.f_19609_, 9600));
    /** LEAPING */
    public static final Potion f_43607_ = register("leaping", new MobEffectInstance(MobEffects.f_19603_, 3600));
    /** FIRE_RESISTANCE, LONG_FIRE_RESISTANCE */
    public static final Potion f_43610_ = register("fire_resistance", new MobEffectInstance(MobEffects.f_19607_, 3600));
    public static final Potion f_43611_ = register("long_fire_resistance", new MobEffectInstance(MobEffects.f_19607_, 9600));
    /** SWIFTNESS */
    public static final Potion f_43612_ = register("swiftness", new MobEffectInstance(MobEffects.f_19596_, 3600));
    /** SLOWNESS, LONG_SLOWNESS, STRONG_SLOWNESS */
    public static final Potion f_43615_ = register("slowness", new MobEffectInstance(MobEffects.f_19597_, 1800));
    public static final Potion f_43616_ = register("long_slowness", new MobEffectInstance(MobEffects.f_19597_, 4800));
    public static final Potion f_43617_ = register("strong_slowness", new MobEffectInstance(MobEffects.f_19597_, 400, 3));
    /** HEALING, STRONG_HEALING */
    public static final Potion f_43623_ = register("healing", new MobEffectInstance(MobEffects.f_19601_, 1));
    public static final Potion f_43581_ = register("strong_healing", new MobEffectInstance(MobEffects.f_19601_, 1, 1));
    /** HARMING, STRONG_HARMING */
    public static final Potion f_43582_ = register("harming", new MobEffectInstance(MobEffects.f_19602_, 1));
    public static final Potion f_43583_ = register("strong_harming", new MobEffectInstance(MobEffects.f_19602_, 1, 1));
    /** POISON */
    public static final Potion f_43584_ = register("poison", new MobEffectInstance(MobEffects.f_19614_, 900));
    /** REGENERATION, STRONG_REGENERATION */
    public static final Potion f_43587_ = register("regeneration", new MobEffectInstance(MobEffects.f_19605_, 900));
    public static final Potion f_43589_ = register("strong_regeneration", new MobEffectInstance(MobEffects.f_19605_, 450, 1));
    /** STRENGTH, STRONG_STRENGTH */
    public static final Potion f_43590_ = register("strength", new MobEffectInstance(MobEffects.f_19600_, 3600));
    public static final Potion f_43592_ = register("strong_strength", new MobEffectInstance(MobEffects.f_19600_, 1800, 1));
    /** WEAKNESS, LONG_WEAKNESS */
    public static final Potion f_43593_ = register("weakness", new MobEffectInstance(MobEffects.f_19613_, 1800));
    public static final Potion f_43594_ = register("long_weakness", new MobEffectInstance(MobEffects.f_19613_, 4800));
    /** SLOW_FALLING */
    public static final Potion f_43596_ = register("slow_falling", new MobEffectInstance(MobEffects.f_19591_, 1800));

    static {
        // Luck is registered with no field to hold it, unlike the game's Potions.LUCK, so code
        // here can reach it only through the registry.
        register("luck", new MobEffectInstance(MobEffects.f_19621_, 6000));
    }

    private static Potion register(String id, MobEffectInstance... effects) {
        Potion potion = new Potion(effects).setRegistryName("minecraft:" + id);
        ForgeRegistries.POTIONS.register(potion);
        return potion;
    }

    private Potions() { }
}
