// Stand-in for the support library's Locations: what kind of place a position is.
package org.oblevik.mcmods.lib;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public final class Locations {
    private static final Set<ResourceKey<Biome>> REGULAR_JUNGLES = Set.of(Biomes.JUNGLE, Biomes.BAMBOO_JUNGLE);
    private static final Set<ResourceKey<Biome>> REGULAR_TAIGAS = Set.of(Biomes.TAIGA, Biomes.OLD_GROWTH_PINE_TAIGA, Biomes.OLD_GROWTH_SPRUCE_TAIGA);

    /** The key of the biome at a position. */
    public static ResourceKey<Biome> biomeKeyFor(Level world, BlockPos pos) { return world.biomeAt(pos); }

    /** A jungle, thick (not sparse). */
    public static boolean isaRegularJungle(ResourceKey<Biome> biome) { return REGULAR_JUNGLES.contains(biome); }

    /** A taiga, not snowy. */
    public static boolean isaRegularTaiga(ResourceKey<Biome> biome) { return REGULAR_TAIGAS.contains(biome); }

    private Locations() { }
}
