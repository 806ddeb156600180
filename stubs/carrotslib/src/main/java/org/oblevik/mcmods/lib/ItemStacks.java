// Stand-in for the support library's ItemStacks: stack helpers.
package org.oblevik.mcmods.lib;

import java.util.concurrent.atomic.AtomicLong;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStacks {
    public static final ItemStack[] EMPTY_ARRAY = new ItemStack[0];

    /** Marks a stack as a sample (shown, not used). */
    public static void setSampleFlag(ItemStack stack) { setFlag(stack, SAMPLE, true); }

    public static boolean isFlaggedAsSample(ItemStack stack) { return !isEmpty(stack) && hasFlag(stack, SAMPLE, false); }

    /** True for stacks of the same item and data, whatever their counts. */
    public static boolean areEqualIgnoreAmounts(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.m_41783_(), b.m_41783_());
    }

    private static final String SAMPLE = "carrots:sample";

    /** The empty stack. */
    public static ItemStack NULLSTACK() { return ItemStack.f_41583_; }

    public static boolean isEmpty(ItemStack stack) { return stack == null || stack.m_41619_(); }

    public static int getSize(ItemStack stack) { return isEmpty(stack) ? 0 : stack.m_41613_(); }

    /** A one-item stack; empty for no item. */
    public static ItemStack create(@Nullable ItemLike item) { return item == null ? ItemStack.f_41583_ : new ItemStack(item); }

    /** A stack of so many of the item; empty for no item. */
    public static ItemStack create(@Nullable ItemLike item, int count) { return item == null ? ItemStack.f_41583_ : new ItemStack(item, count); }

    /** A one-item stack of the item registered under the id; empty where none is. */
    public static ItemStack create(ResourceLocation id) { return create(ForgeRegistries.ITEMS.getValue(id)); }

    public static void setSize(ItemStack stack, int size) { stack.m_41764_(size); }

    /** A copy of one item of the stack. */
    public static ItemStack copy1(ItemStack stack) {
        ItemStack one = stack.m_41777_();
        if (!one.m_41619_()) one.m_41764_(1);
        return one;
    }

    /** A copy of the stack with that count. */
    public static ItemStack copy(ItemStack stack, int count) {
        ItemStack copy = stack.m_41777_();
        if (!copy.m_41619_()) copy.m_41764_(count);
        return copy;
    }

    /** What is left of a copy of the stack once one item is split off it; the stack itself is left alone. */
    public static ItemStack copysplit(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(1);
        return rest;
    }

    /** Marks the stack with a value of its own (the marker and a unique number), so that it stacks with no other. */
    public static void stampUnique(ItemStack stack, String marker) {
        stack.m_41784_().m_128359_("carrots:unique", marker + "#" + UNIQUE.incrementAndGet());
    }

    private static final AtomicLong UNIQUE = new AtomicLong();

    /** A flag in the stack's data; the default where it is not set. */
    public static boolean hasFlag(ItemStack stack, String flag, boolean dflt) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_(flag) ? tag.m_128471_(flag) : dflt;
    }

    public static void setFlag(ItemStack stack, String flag, boolean value) { stack.m_41784_().m_128379_(flag, value); }

    /** The stack's fluid handler, or null where its item has none. */
    @Nullable
    public static IFluidHandlerItem getFluidHandler(ItemStack stack) {
        return isEmpty(stack) ? null : stack.m_41720_().initCapabilities(stack, null) instanceof IFluidHandlerItem handler ? handler : null;
    }

    /** The uses a worn item has left. */
    public static int getUsesLeft(ItemStack stack) { return stack.m_41776_() - stack.m_41773_(); }

    /** Sets the colour in the stack's instructions. */
    public static void setColorRgb(ItemStack stack, int rgb) { Instructions.createshell(stack).m_128405_(Instructions.COLOR, rgb); }

    /** Takes some off the stack; true where none is left. */
    public static boolean decrBy(ItemStack stack, int n) {
        stack.m_41774_(n);
        return stack.m_41619_();
    }

    /** A stack of the item form of the block at a position (a block with no item gives an empty stack). */
    public static ItemStack modded_create(BlockXyz xyz, int count) { return new ItemStack(xyz.state().m_60734_(), count); }

    /** The stack's data, made where it has none. */
    public static CompoundTag getOrCreateData(ItemStack stack) { return stack.m_41784_(); }

    /** Same item, whatever the counts and data. */
    public static boolean areEqualIgnoreAmountsAndTags(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

    /** Data key of a description id that names the stack instead of its item's. */
    public static final String NAME_OVERRIDE = "carrots:i18n";

    /** Names the stack by another description id. */
    public static void setUnlocalizedNameOverride(ItemStack stack, String key) { stack.m_41784_().m_128359_(NAME_OVERRIDE, key); }

    /** No stacks. */
    private ItemStacks() { }
}
