// Stand-in for Minecraft's Stat: one statistic, a stat type with its value (equal stats count together).
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) { }
