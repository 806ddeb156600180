// Stand-in for Minecraft's Biomes: the keys of the vanilla biomes the code names.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public abstract class Biomes {
    /** PLAINS: the host's land wherever no other biome is set */
    public static final ResourceKey<Biome> f_48202_ = key("plains");
    /** SWAMP */
    public static final ResourceKey<Biome> f_48207_ = key("swamp");

    private static ResourceKey<Biome> key(String id) {
        return new ResourceKey<>(new ResourceLocation("worldgen/biome"), new ResourceLocation(id));
    }
}
