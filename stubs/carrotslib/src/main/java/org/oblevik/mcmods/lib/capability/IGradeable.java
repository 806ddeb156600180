// Stand-in for the support library's IGradeable: an item whose stacks carry a quality grade in their data.
package org.oblevik.mcmods.lib.capability;

import net.minecraft.world.item.ItemStack;

public interface IGradeable {
    String NBT_GRADE = "carrots:grade";

    default QualityGrade getQualityGrade(ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128441_(NBT_GRADE)
                ? QualityGrade.valueOf(stack.m_41783_().m_128461_(NBT_GRADE)) : QualityGrade.NONE;
    }
}
