// Stand-in for Minecraft's BlockState: a block with values for its properties.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each setValue builds a new state object, and equals compares states by block and values;
 * Minecraft instead keeps one shared state per combination of values and compares states by
 * identity.
 */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    /** getBlock */
    public Block m_60734_() { return block; }

    /** is(Block) */
    public boolean m_60713_(Block other) { return block == other; }

    /** is(TagKey): the block is a member of the tag */
    public boolean m_204336_(TagKey<Block> tag) { return ForgeRegistries.BLOCKS.tags().getTag(tag).contains(block); }

    /** getMaterial */
    public Material m_60767_() { return block.material; }

    /** getDestroySpeed: how long the block takes to break, 0 for at once */
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.destroyTime; }

    /** Forge: getToolModifiedState */
    @Nullable
    public BlockState getToolModifiedState(UseOnContext context, ToolAction action, boolean simulate) {
        return block.getToolModifiedState(this, context, action, simulate);
    }

    /** getFluidState */
    public FluidState m_60819_() { return block.m_5888_(this); }

    /** getProperties */
    public Collection<Property<?>> m_61147_() { return values.keySet(); }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    /** setValue: the state with the property at another value */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        // Only the property's presence is checked here, so a value outside its possible values is
        // stored; Minecraft throws for such a value.
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    /** isFaceSturdy: a solid block's faces are sturdy, a plant's are not */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction side) { return block.hasCollision; }

    /** randomTick */
    public void m_60735_(ServerLevel level, BlockPos pos, Random random) { block.randomTick(this, level, pos, random); }

    @Override
    public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override
    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
