// Stand-in for the support library's Enchants: enchantment helpers.
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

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

    private Enchants() { }
}
