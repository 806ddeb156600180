// Stand-in for Minecraft's Potions: the vanilla potions the brewing stand starts from, registered under the minecraft namespace.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
    /** WATER, AWKWARD */
    public static final Potion f_43599_ = register("water");
    public static final Potion f_43602_ = register("awkward");

    static {
        register("luck", new MobEffectInstance(MobEffects.f_19621_, 6000));
        register("slow_falling", new MobEffectInstance(MobEffects.f_19591_, 1800));
    }

    private static Potion register(String id, MobEffectInstance... effects) {
        Potion potion = new Potion(effects).setRegistryName("minecraft:" + id);
        ForgeRegistries.POTIONS.register(potion);
        return potion;
    }
}
