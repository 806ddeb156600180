// Stand-in for the support library's Enchants: enchantment helpers, and tests of enchanted books against groups of enchantments.
package org.oblevik.mcmods.lib;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public final class Enchants {
    /** True where the tool has silk touch. */
    public static boolean isSilkTouched(@Nullable ItemStack tool) {
        return tool != null && !tool.m_41619_() && EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0;
    }

    /** A looting level within what an enchanting table gives, 0 to 3 (boosted levels count as 3). */
    public static int clampedLooting(int level) { return Math.max(0, Math.min(level, Enchantments.f_44982_.m_6586_())); }

    /** Enchants the stack at the level, past the enchantment's own maximum if need be. */
    public static void addEnchantmentToStack(Enchantment enchantment, int level, ItemStack stack) { stack.m_41663_(enchantment, level); }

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
