// Stand-in for Minecraft's Potions: the vanilla potions the code and the brewing stand name, registered under the minecraft namespace.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistries;

public final class Potions {
    /** WATER, AWKWARD, THICK (?): no effect */
    public static final Potion f_43599_ = register("water");
    public static final Potion f_43602_ = register("awkward");
    public static final Potion f_43600_ = register("thick");
    /** LONG_NIGHT_VISION (?) */
    public static final Potion f_43604_ = register("long_night_vision", new MobEffectInstance(MobEffects.f_19611_, 9600));
    /** STRENGTH, STRONG_STRENGTH (?) */
    public static final Potion f_43579_ = register("strength", new MobEffectInstance(MobEffects.f_19600_, 3600));
    public static final Potion f_43580_ = register("strong_strength", new MobEffectInstance(MobEffects.f_19600_, 1800, 1));
    /** REGENERATION, STRONG_REGENERATION (?) */
    public static final Potion f_43582_ = register("regeneration", new MobEffectInstance(MobEffects.f_19605_, 900));
    public static final Potion f_43584_ = register("strong_regeneration", new MobEffectInstance(MobEffects.f_19605_, 450, 1));
    /** SLOW_FALLING (?) */
    public static final Potion f_43581_ = register("slow_falling", new MobEffectInstance(MobEffects.f_19591_, 1800));

    static {
        register("luck", new MobEffectInstance(MobEffects.f_19621_, 6000));
    }

    private static Potion register(String id, MobEffectInstance... effects) {
        Potion potion = new Potion(effects).setRegistryName("minecraft:" + id);
        ForgeRegistries.POTIONS.register(potion);
        return potion;
    }

    private Potions() { }
}
