// Stand-in for Minecraft's StatType: a kind of statistic counted per value (per item, per block, ...).
package net.minecraft.stats;

public class StatType<T> {
    private final String name;

    public StatType(String name) { this.name = name; }

    /** get: the stat of this type for a value */
    public Stat<T> m_12902_(T value) { return new Stat<>(this, value); }

    @Override
    public String toString() { return name; }
}
