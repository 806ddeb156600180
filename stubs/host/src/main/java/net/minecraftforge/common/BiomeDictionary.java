// Stand-in for Forge's BiomeDictionary: the types each biome is tagged with (the vanilla biomes the host knows).
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public final class BiomeDictionary {
    private static final Map<ResourceKey<Biome>, Set<Type>> TYPES = new HashMap<>();

    static {
        // Only these four biomes carry types here; Forge's dictionary tags every vanilla biome, so
        // any other key gives an empty set in this stub.
        TYPES.put(Biomes.f_48202_, Set.of(Type.PLAINS, Type.OVERWORLD));
        TYPES.put(Biomes.f_48207_, Set.of(Type.WET, Type.SWAMP, Type.OVERWORLD));
        TYPES.put(Biomes.OCEAN, Set.of(Type.OCEAN, Type.OVERWORLD));
        TYPES.put(Biomes.BEACH, Set.of(Type.BEACH, Type.OVERWORLD));
    }

    public static boolean hasType(ResourceKey<Biome> biome, Type type) { return getTypes(biome).contains(type); }

    public static Set<Type> getTypes(ResourceKey<Biome> biome) { return TYPES.getOrDefault(biome, Set.of()); }

    public static final class Type {
        public static final Type DENSE = new Type();
        public static final Type WET = new Type();
        public static final Type SWAMP = new Type();
        public static final Type PLAINS = new Type();
        public static final Type OVERWORLD = new Type();
        public static final Type OCEAN = new Type();
        public static final Type BEACH = new Type();

        private Type() { }
    }

    private BiomeDictionary() { }
}
