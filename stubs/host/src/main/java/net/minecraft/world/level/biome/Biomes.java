// Stand-in for Minecraft's Biomes: the keys of the vanilla biomes the code names or asks about.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Biomes {
    /** PLAINS: the host's land wherever no other biome is set */
    public static final ResourceKey<Biome> f_48202_ = key("plains");
    /** SWAMP */
    public static final ResourceKey<Biome> f_48207_ = key("swamp");
    public static final ResourceKey<Biome> PLAINS = f_48202_;
    public static final ResourceKey<Biome> JUNGLE = key("jungle");
    public static final ResourceKey<Biome> BAMBOO_JUNGLE = key("bamboo_jungle");
    public static final ResourceKey<Biome> SPARSE_JUNGLE = key("sparse_jungle");
    public static final ResourceKey<Biome> TAIGA = key("taiga");
    public static final ResourceKey<Biome> OLD_GROWTH_PINE_TAIGA = key("old_growth_pine_taiga");
    public static final ResourceKey<Biome> OLD_GROWTH_SPRUCE_TAIGA = key("old_growth_spruce_taiga");
    public static final ResourceKey<Biome> SNOWY_TAIGA = key("snowy_taiga");
    public static final ResourceKey<Biome> OCEAN = key("ocean");
    public static final ResourceKey<Biome> BEACH = key("beach");

    private static ResourceKey<Biome> key(String id) {
        return ResourceKey.of(new ResourceLocation("worldgen/biome"), new ResourceLocation(id));
    }

    private Biomes() { }
}
