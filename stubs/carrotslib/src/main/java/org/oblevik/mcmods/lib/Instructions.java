// Stand-in for the support library's Instructions: the library's own sub-compound of a stack's data.
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public final class Instructions {
    static final String KEY = "carrots:instructions";
    private static final String CAPACITY = "capacity";
    static final String COLOR = "color";
    private static final String LOOTED = "looted";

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

    @Nullable
    public static CompoundTag get(FluidStack fluid) {
        CompoundTag tag = fluid.getTag();
        return tag != null && tag.m_128425_(KEY, 10) ? tag.m_128469_(KEY) : null;
    }

    /** The instructions compound within some data (a fluid's, say), made where absent. */
    public static CompoundTag createshell(CompoundTag parent) {
        if (!parent.m_128425_(KEY, 10)) parent.m_128365_(KEY, new CompoundTag());
        return parent.m_128469_(KEY);
    }

    /** A named compound within the stack's instructions; null where there is none. */
    @Nullable
    public static CompoundTag getMap(ItemStack stack, String key) {
        CompoundTag in = get(stack);
        return in != null && in.m_128425_(key, 10) ? in.m_128469_(key) : null;
    }

    /** Drops the stack's instructions where they are empty, and then its data where that is empty. */
    public static void normalizeData(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return;
        if (tag.m_128425_(KEY, 10) && tag.m_128469_(KEY).m_128456_()) tag.m_128473_(KEY);
        if (tag.m_128456_()) stack.m_41751_(null);
    }

    public static boolean present(ItemStack stack) { return get(stack) != null; }

    /** The stored capacity (uses left), within 0..max; the default where none is stored. */
    public static int getCheckedCapacity(ItemStack stack, int dflt, int max) {
        CompoundTag in = get(stack);
        if (in == null || !in.m_128441_(CAPACITY)) return dflt;
        return Math.max(0, Math.min(in.m_128451_(CAPACITY), max));
    }

    /** An int kept in the stack's instructions; the default where none is. */
    public static int getInteger(ItemStack stack, String key, int dflt) {
        CompoundTag in = get(stack);
        return in != null && in.m_128441_(key) ? in.m_128451_(key) : dflt;
    }

    public static void setCapacity(ItemStack stack, int capacity) { createshell(stack).m_128405_(CAPACITY, capacity); }

    /** The colour set in the stack's instructions; the default where none is. */
    public static int getColorRgb(ItemStack stack, int dflt) {
        CompoundTag in = get(stack);
        return in != null && in.m_128441_(COLOR) ? in.m_128451_(COLOR) : dflt;
    }

    /** Marks the stack as loot (a mob's drop, a chest's find). */
    public static void markLooted(ItemStack stack) { createshell(stack).m_128379_(LOOTED, true); }

    /** True where the stack was marked as loot. */
    public static boolean isLooted(ItemStack stack) {
        CompoundTag in = get(stack);
        return in != null && in.m_128471_(LOOTED);
    }

    private Instructions() { }
}
