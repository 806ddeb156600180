// Stand-in for Minecraft's Enchantment: a registered kind of enchantment, up to a level.
package net.minecraft.world.item.enchantment;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Enchantment extends ForgeRegistryEntry<Enchantment> {
    private final int maxLevel;

    public Enchantment(int maxLevel) { this.maxLevel = maxLevel; }

    /** getMaxLevel */
    public int m_6586_() { return maxLevel; }

    @Override
    public String toString() { return "Enchantment{" + getRegistryName() + "}"; }
}
