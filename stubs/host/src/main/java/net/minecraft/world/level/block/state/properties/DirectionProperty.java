// Stand-in for Minecraft's DirectionProperty: a block state property over directions.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

import net.minecraft.core.Direction;

/**
 * Repeated directions stay in this stub's list of values, whereas Minecraft keeps each direction
 * only once.
 */
public class DirectionProperty extends Property<Direction> {
    private final List<Direction> values;

    protected DirectionProperty(String name, List<Direction> values) {
        super(name);
        this.values = values;
    }

    public static DirectionProperty create(String name, Direction... values) { return new DirectionProperty(name, List.of(values)); }

    @Override
    public Collection<Direction> m_6908_() { return values; }
}
