// Stand-in for Minecraft's Biome: a kind of land; the host knows biomes only by their keys.
package net.minecraft.world.level.biome;

public final class Biome {
    private Biome() { }
}
