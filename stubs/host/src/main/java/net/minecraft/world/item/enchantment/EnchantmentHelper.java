// Stand-in for Minecraft's EnchantmentHelper: the enchantments of stacks and of what entities hold.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    /** getItemEnchantmentLevel: 0 where the stack lacks it */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return m_44831_(stack).getOrDefault(enchantment, 0);
    }

    /** getEnchantments: by enchantment, its level, read from the stack's "Enchantments" */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> found = new LinkedHashMap<>();
        if (stack.m_41619_() || stack.m_41783_() == null) return found;
        ListTag list = stack.m_41783_().m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(entry.m_128461_("id")));
            if (enchantment != null) found.put(enchantment, entry.m_128451_("lvl"));
        }
        return found;
    }

    /** getMobLooting: the looting of the main hand's item */
    public static int m_44930_(LivingEntity entity) { return m_44843_(Enchantments.f_44982_, entity.m_21205_()); }

    /** getRespiration: the best respiration worn or held (the stand-in's entities wear nothing, so held) */
    public static int m_44918_(LivingEntity entity) {
        return Math.max(m_44843_(Enchantments.f_44970_, entity.m_21205_()), m_44843_(Enchantments.f_44970_, entity.m_21206_()));
    }
}
