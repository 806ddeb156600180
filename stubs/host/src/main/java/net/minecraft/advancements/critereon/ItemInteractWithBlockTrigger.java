// Stand-in for Minecraft's ItemInteractWithBlockTrigger: fired when a player uses an item on a block (the host keeps no advancements).
package net.minecraft.advancements.critereon;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ItemInteractWithBlockTrigger {
    /** trigger */
    public void m_45482_(@Nullable ServerPlayer player, BlockPos pos, ItemStack stack) { }
}
