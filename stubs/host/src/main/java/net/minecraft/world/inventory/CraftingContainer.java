// Stand-in for Minecraft's CraftingContainer: a crafting grid of width by height slots.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer implements Container {
    private final NonNullList<ItemStack> items;
    private final int width;
    private final int height;

    public CraftingContainer(int width, int height) {
        this.width = width;
        this.height = height;
        this.items = NonNullList.m_122780_(width * height, ItemStack.f_41583_);
    }

    @Override public int m_6643_() { return items.size(); }

    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }

    /**
     * Unlike Minecraft's crafting grid, setting a slot tells no menu that the slots changed, since
     * this stub holds no menu.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }

    /** getWidth, getHeight */
    public int m_39347_() { return width; }
    public int m_39346_() { return height; }
}
