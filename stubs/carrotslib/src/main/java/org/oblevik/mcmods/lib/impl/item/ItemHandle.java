// Stand-in for the support library's ItemHandle: a reference to an item, by object or by id resolved when first used.
package org.oblevik.mcmods.lib.impl.item;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemHandle {
    private ItemStack _stack = ItemStack.f_41583_;
    private String _id;

    public ItemHandle() { }

    public ItemHandle(@Nullable Item item) { if (item != null) _stack = new ItemStack(item); }

    public ItemHandle(String itemId) { _id = itemId; }

    /** The item as a one-item stack; empty where there is none (or the id names no item). */
    @Nonnull
    public ItemStack item() {
        if (_id != null && _stack.m_41619_()) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(_id));
            if (item != null) _stack = new ItemStack(item);
        }
        return _stack;
    }

    public ItemHandle item(@Nullable Item item) {
        _stack = item == null ? ItemStack.f_41583_ : new ItemStack(item);
        _id = null;
        return this;
    }

    public ItemHandle item(@Nullable ItemStack stack) {
        _stack = stack == null ? ItemStack.f_41583_ : stack.m_41777_();
        _id = null;
        return this;
    }

    public ItemHandle copy() {
        ItemHandle copy = new ItemHandle();
        copy._stack = _stack.m_41777_();
        copy._id = _id;
        return copy;
    }
}
