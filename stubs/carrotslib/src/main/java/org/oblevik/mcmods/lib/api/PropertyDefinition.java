// Stand-in for the support library's PropertyDefinition: the age of a block state, its property and its reading.
package org.oblevik.mcmods.lib.api;

import java.util.Collections;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public final class PropertyDefinition {
    public final IntegerProperty property;
    public final int max_value;
    public final int value;

    private PropertyDefinition(IntegerProperty property, int max_value, int value) {
        this.property = property;
        this.max_value = max_value;
        this.value = value;
    }

    /** The age of a state (its number property named "age"); null where it has none. */
    @Nullable
    public static PropertyDefinition getAgeFrom(BlockState state) {
        for (Property<?> p : state.m_61147_()) {
            if (p instanceof IntegerProperty age && "age".equals(age.m_61708_())) {
                return new PropertyDefinition(age, Collections.max(age.m_6908_()), state.m_61143_(age));
            }
        }
        return null;
    }

    /** True while the age is below its most. */
    public boolean immature() { return value < max_value; }

    /** The age of another state by the same property; -1 where it has none (another block took the place). */
    public int reading(BlockState state) { return state.m_61147_().contains(property) ? state.m_61143_(property) : -1; }
}
