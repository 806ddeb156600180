// Stand-in for Minecraft's Block: a registered kind of block, its default state and its item.
package net.minecraft.world.level.block;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private BlockState defaultBlockState = new BlockState(this, Map.of());

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) { defaultBlockState = state; }

    /** defaultBlockState */
    public final BlockState m_49966_() { return defaultBlockState; }

    /** asItem: the item registered under the block's id, as a block's item is; air where there is none */
    @Override
    public Item m_5456_() {
        Item item = getRegistryName() == null ? null : ForgeRegistries.ITEMS.getValue(getRegistryName());
        return item != null ? item : Items.f_41852_;
    }

    /** popResource: on a server, the stack drops at the middle of the position */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (!level.m_5776_() && !stack.m_41619_()) {
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        }
    }

    /** Forge: getToolModifiedState, the state a tool that can do the action turns this one into; null for none */
    @Nullable
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction action, boolean simulate) {
        if (!context.m_43722_().canPerformAction(action)) return null;
        return action == ToolActions.AXE_STRIP ? AxeItem.getAxeStrippingState(state) : null;
    }

    @Override
    public String toString() { return "Block{" + getRegistryName() + "}"; }
}
