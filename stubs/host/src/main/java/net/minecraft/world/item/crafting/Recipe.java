// Stand-in for Minecraft's Recipe: a recipe read from a data file.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface Recipe<C extends Container> {
    /** getId */
    ResourceLocation m_6423_();

    /** getResultItem */
    ItemStack m_8043_();
}
