// Stand-in for Minecraft's Biome: the kind of land around a place (the host keeps only its key).
package net.minecraft.world.level.biome;

public final class Biome {
    private Biome() { }
}
