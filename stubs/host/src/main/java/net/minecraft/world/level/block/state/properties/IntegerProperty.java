// Stand-in for Minecraft's IntegerProperty: a block state property over a range of numbers.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    private final int min, max;

    protected IntegerProperty(String name, int min, int max) {
        super(name);
        this.min = min;
        this.max = max;
    }

    public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name, min, max); }

    @Override
    public Collection<Integer> m_6908_() { return IntStream.rangeClosed(min, max).boxed().toList(); }
}
