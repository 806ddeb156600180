// Stand-in for the support library's Instructions: the library's own sub-compound of a stack's data.
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class Instructions {
    static final String KEY = "carrots:instructions";
    private static final String CAPACITY = "capacity";

    @Nullable
    public static CompoundTag get(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128425_(KEY, 10) ? tag.m_128469_(KEY) : null;
    }

    public static CompoundTag createshell(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128425_(KEY, 10)) tag.m_128365_(KEY, new CompoundTag());
        return tag.m_128469_(KEY);
    }

    public static boolean present(ItemStack stack) { return get(stack) != null; }

    /** The stored capacity (uses left), within 0..max; the default where none is stored. */
    public static int getCheckedCapacity(ItemStack stack, int dflt, int max) {
        CompoundTag in = get(stack);
        if (in == null || !in.m_128441_(CAPACITY)) return dflt;
        return Math.max(0, Math.min(in.m_128451_(CAPACITY), max));
    }

    public static void setCapacity(ItemStack stack, int capacity) { createshell(stack).m_128405_(CAPACITY, capacity); }

    private Instructions() { }
}
