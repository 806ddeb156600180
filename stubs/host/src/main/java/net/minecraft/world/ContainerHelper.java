// Stand-in for Minecraft's ContainerHelper: a list of stacks saved in and loaded from data.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class ContainerHelper {
    /** saveAllItems: the non-empty stacks under "Items", each with its slot */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.m_41619_()) continue;
            CompoundTag entry = new CompoundTag();
            entry.m_128344_("Slot", (byte) i);
            entry.m_128359_("id", String.valueOf(stack.m_41720_().getRegistryName()));
            // Count is saved as an int here, where Minecraft's stack save writes and reads it as a
            // byte.
            entry.m_128405_("Count", stack.m_41613_());
            if (stack.m_41783_() != null) entry.m_128365_("tag", stack.m_41783_().m_6426_());
            list.add(entry);
        }
        tag.m_128365_("Items", list);
        return tag;
    }

    /** loadAllItems: the stacks saved under "Items" back into their slots */
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        if (!(tag.m_128423_("Items") instanceof ListTag list)) return;
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            int slot = entry.m_128445_("Slot") & 255;
            if (slot >= items.size()) continue;
            ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.m_128461_("id"))), entry.m_128451_("Count"));
            if (entry.m_128441_("tag")) stack.m_41751_(entry.m_128469_("tag").m_6426_());
            items.set(slot, stack);
        }
    }

    private ContainerHelper() { }
}
