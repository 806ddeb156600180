// Stand-in for Minecraft's DispenserBlockEntity: the nine slots of a dispenser.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class DispenserBlockEntity extends BlockEntity {
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(9, ItemStack.f_41583_);

    public DispenserBlockEntity(BlockPos pos) { super(pos); }

    /** getItem */
    public ItemStack m_8020_(int slot) { return items.get(slot); }

    /** addItem: the stack goes to the first empty slot, whose index is returned; -1 where none is empty */
    public int m_59237_(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack);
                return i;
            }
        }
        return -1;
    }
}
