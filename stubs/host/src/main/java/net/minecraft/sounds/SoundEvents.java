// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod names (which vanilla sound each is, is not known here).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /** ? (the sonar gland's use) */
    public static final SoundEvent f_12053_ = new SoundEvent(new ResourceLocation("sound_12053"));
    /** ? (the air sac's use) */
    public static final SoundEvent f_12320_ = new SoundEvent(new ResourceLocation("sound_12320"));

    private SoundEvents() { }
}
