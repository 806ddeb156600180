// Stand-in for the support library's Locations: what biome a place is in, and what kind of biome that is.
package org.oblevik.mcmods.lib;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.common.BiomeDictionary;

public final class Locations {
    private static final Set<ResourceKey<Biome>> REGULAR_JUNGLES = Set.of(Biomes.JUNGLE, Biomes.BAMBOO_JUNGLE);
    private static final Set<ResourceKey<Biome>> REGULAR_TAIGAS = Set.of(Biomes.TAIGA, Biomes.OLD_GROWTH_PINE_TAIGA, Biomes.OLD_GROWTH_SPRUCE_TAIGA);

    /** The key of the biome at a position. */
    public static ResourceKey<Biome> biomeKeyFor(Level world, BlockPos pos) { return world.biomeAt(pos); }

    /** A swamp as the game makes it. */
    public static boolean isaRegularSwamp(ResourceKey<Biome> biome) { return biome.equals(Biomes.f_48207_); }

    /** A jungle, thick (not sparse). */
    public static boolean isaRegularJungle(ResourceKey<Biome> biome) { return REGULAR_JUNGLES.contains(biome); }

    /** A taiga, not snowy. */
    public static boolean isaRegularTaiga(ResourceKey<Biome> biome) { return REGULAR_TAIGAS.contains(biome); }

    /** A biome of every type the vanilla biome has, and of the given type too. */
    public static boolean isBiomeLike(ResourceKey<Biome> biome, ResourceKey<Biome> like, BiomeDictionary.Type type) {
        return BiomeDictionary.getTypes(biome).containsAll(BiomeDictionary.getTypes(like)) && BiomeDictionary.hasType(biome, type);
    }

    private Locations() { }
}
