// Stand-in for Forge's IItemHandler: slots of stacks, as an inventory capability.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** insertItem: what is left of the stack; nothing is taken by default */
    default ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return stack; }

    /** extractItem: nothing is given by default */
    default ItemStack extractItem(int slot, int amount, boolean simulate) { return ItemStack.f_41583_; }

    default int getSlotLimit(int slot) { return 64; }

    default boolean isItemValid(int slot, ItemStack stack) { return true; }
}
