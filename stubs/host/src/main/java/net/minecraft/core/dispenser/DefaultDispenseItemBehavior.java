// Stand-in for Minecraft's DefaultDispenseItemBehavior: drops one item in front of the dispenser, then plays a sound.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack m_6115_(BlockSource source, ItemStack stack) {
        ItemStack left = m_7498_(source, stack);
        m_6823_(source);
        return left;
    }

    /** execute: one item of the stack lands in front of the dispenser */
    protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
        BlockPos front = source.m_7961_().m_142300_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
        ItemStack one = stack.m_41777_();
        one.m_41764_(1);
        stack.m_41774_(1);
        source.m_7727_().m_7967_(new ItemEntity(source.m_7727_(), front.m_123341_() + 0.5, front.m_123342_() + 0.5, front.m_123343_() + 0.5, one));
        return stack;
    }

    /** playSound: the dispenser's click (level event 1000) */
    protected void m_6823_(BlockSource source) { source.m_7727_().m_46796_(1000, source.m_7961_(), 0); }
}
