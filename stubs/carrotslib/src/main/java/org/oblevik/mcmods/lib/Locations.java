// Stand-in for the support library's Locations: what biome a place is in, and what kind of biome that is.
package org.oblevik.mcmods.lib;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.common.BiomeDictionary;

public final class Locations {
    public static ResourceKey<Biome> biomeKeyFor(Level world, BlockPos pos) { return world.biomes.getOrDefault(pos, Biomes.f_48202_); }

    /** A swamp as the game makes it. */
    public static boolean isaRegularSwamp(ResourceKey<Biome> biome) { return biome.equals(Biomes.f_48207_); }

    /** A biome of every type the vanilla biome has, and of the given type too. */
    public static boolean isBiomeLike(ResourceKey<Biome> biome, ResourceKey<Biome> like, BiomeDictionary.Type type) {
        return BiomeDictionary.getTypes(biome).containsAll(BiomeDictionary.getTypes(like)) && BiomeDictionary.hasType(biome, type);
    }

    private Locations() { }
}
