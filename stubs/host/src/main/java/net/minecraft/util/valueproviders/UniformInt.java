// Stand-in for Minecraft's UniformInt: a number drawn evenly from a range.
package net.minecraft.util.valueproviders;

import java.util.Random;

public class UniformInt {
    private final int min, max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /** of */
    public static UniformInt m_146622_(int min, int max) { return new UniformInt(min, max); }

    /** sample */
    public int m_142270_(Random random) { return min + random.nextInt(max - min + 1); }
}
