// Stand-in for the support library's ItemStacks: stack helpers.
package org.oblevik.mcmods.lib;

import net.minecraft.world.item.ItemStack;

public final class ItemStacks {
    public static boolean isEmpty(ItemStack stack) { return stack == null || stack.m_41619_(); }

    public static int getSize(ItemStack stack) { return isEmpty(stack) ? 0 : stack.m_41613_(); }

    private ItemStacks() { }
}
