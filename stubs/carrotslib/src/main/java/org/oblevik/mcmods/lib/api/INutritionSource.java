// Stand-in for the support library's INutritionSource: a food whose nutrition comes from the ingredients it keeps.
package org.oblevik.mcmods.lib.api;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.apache.commons.lang3.tuple.Triple;
import org.oblevik.mcmods.lib.Instructions;

public interface INutritionSource {
    /** The food points (calories) the stack gives. */
    float getNNCalories(ItemStack stack);

    /** True where the stack keeps its ingredients ("Size" of them, saved in its instructions). */
    static boolean hasExportedIngredients(ItemStack stack) {
        CompoundTag in = Instructions.get(stack);
        return in != null && in.m_128451_("Size") > 0;
    }

    /** The ingredients the stack keeps, with their number and the stack's saturation. */
    static Triple<List<ItemStack>, Integer, Float> export(Player player, ItemStack stack) {
        CompoundTag in = Instructions.get(stack);
        NonNullList<ItemStack> items = NonNullList.m_122780_(in == null ? 0 : in.m_128451_("Size"), ItemStack.f_41583_);
        if (in != null) ContainerHelper.m_18980_(in, items);
        return Triple.of(items, items.size(), in == null ? 0f : in.m_128457_("FoodSaturation"));
    }
}
