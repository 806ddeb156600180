// Stand-in for Minecraft's DispenserBlock: a block facing one way, and what it does with each item.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DispenserBlock extends Block {
    /** FACING */
    public static final DirectionProperty f_52659_ = DirectionProperty.create("facing", Direction.values());
    /** The behaviour registered for each item. */
    public static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();

    public DispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(new BlockState(this, Map.of(f_52659_, Direction.NORTH)));
    }

    /** registerBehavior */
    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) { DISPENSER_REGISTRY.put(item.m_5456_(), behavior); }
}
