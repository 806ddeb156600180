// Stand-in for Minecraft's PotionUtils: the potion a stack holds, named by its "Potion" tag.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class PotionUtils {
    /** getPotion: null where the stack names no registered potion (the game's empty potion, which the host lacks) */
    @Nullable
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        ResourceLocation id = tag == null ? null : ResourceLocation.m_135820_(tag.m_128461_("Potion"));
        return id == null ? null : ForgeRegistries.POTIONS.getValue(id);
    }

    /** setPotion */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", ForgeRegistries.POTIONS.getKey(potion).toString());
        return stack;
    }

    /** getMobEffects: the effects of the stack's potion, then its custom effects */
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        List<MobEffectInstance> effects = new ArrayList<>();
        Potion potion = m_43579_(stack);
        if (potion != null) effects.addAll(potion.m_43488_());
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            ListTag custom = tag.m_128437_("CustomPotionEffects", 10);
            for (int i = 0; i < custom.size(); i++) {
                MobEffectInstance effect = MobEffectInstance.m_19560_(custom.m_128728_(i));
                if (effect != null) effects.add(effect);
            }
        }
        return effects;
    }

    /** setCustomEffects: adds the effects to the stack's custom effects */
    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return stack;
        CompoundTag tag = stack.m_41784_();
        ListTag custom = tag.m_128437_("CustomPotionEffects", 9);
        for (MobEffectInstance effect : effects) custom.add(effect.m_19555_(new CompoundTag()));
        tag.m_128365_("CustomPotionEffects", custom);
        return stack;
    }

    /** getAllEffects(tag): the effects of the data's potion, then its custom effects */
    public static List<MobEffectInstance> m_43573_(@Nullable CompoundTag tag) {
        ItemStack holder = new ItemStack(net.minecraft.world.item.Items.f_42589_);
        holder.m_41751_(tag);
        return m_43547_(holder);
    }

    /** getColor: the effects' colours mixed, weighted by level; water's blue for none */
    public static int m_43564_(Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return 0x385DC6;
        float r = 0, g = 0, b = 0;
        int n = 0;
        for (MobEffectInstance effect : effects) {
            int color = effect.m_19544_().m_19484_();
            int weight = effect.m_19564_() + 1;
            r += weight * ((color >> 16) & 255) / 255f;
            g += weight * ((color >> 8) & 255) / 255f;
            b += weight * (color & 255) / 255f;
            n += weight;
        }
        return (int) (r / n * 255) << 16 | (int) (g / n * 255) << 8 | (int) (b / n * 255);
    }

    private PotionUtils() { }
}
