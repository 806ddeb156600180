// Stand-in for Minecraft's SoundEvent: a sound by name (the host plays none).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) { this.location = location; }

}
