// Stand-in for Minecraft's Enchantment: a registered kind of enchantment, up to a level.
package net.minecraft.world.item.enchantment;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Enchantment extends ForgeRegistryEntry<Enchantment> {
    private final int maxLevel;
    private final boolean curse;

    public Enchantment(int maxLevel, boolean curse) {
        this.maxLevel = maxLevel;
        this.curse = curse;
    }

    /** getMaxLevel, isCurse */
    public int m_6586_() { return maxLevel; }
    public boolean m_6589_() { return curse; }

    @Override
    public String toString() { return "Enchantment{" + getRegistryName() + "}"; }
}
