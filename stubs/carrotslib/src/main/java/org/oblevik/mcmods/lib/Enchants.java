// Stand-in for the support library's Enchants: tests of enchanted books against groups of enchantments.
package org.oblevik.mcmods.lib;

import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public final class Enchants {
    /** True for a book that stores enchantments, every one of them in the group (by id). */
    public static boolean iStrictBookEnchantable(ItemStack book, Set<String> group) {
        CompoundTag tag = book.m_41783_();
        ListTag stored = tag == null ? new ListTag() : tag.m_128437_("StoredEnchantments", 10);
        for (int i = 0; i < stored.size(); i++) {
            if (!group.contains(stored.m_128728_(i).m_128461_("id"))) return false;
        }
        return stored.size() > 0;
    }

    /** Groups of enchantments, by id. */
    public static final class Tags {
        /** Those that change how much drops: looting and fortune. */
        public static final Set<String> DROPRATE_AFFECTING = Set.of("minecraft:looting", "minecraft:fortune");

        private Tags() { }
    }

    private Enchants() { }
}
