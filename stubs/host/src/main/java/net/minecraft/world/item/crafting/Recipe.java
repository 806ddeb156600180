// Stand-in for Minecraft's Recipe. Its members take the plain Container (the erasure of the real generic
// form), so that a recipe class may also declare the crafting-grid forms its subclasses override.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    /** matches */
    boolean m_5818_(Container inv, Level level);

    /** assemble */
    ItemStack m_5874_(Container inv);

    /** canCraftInDimensions */
    boolean m_8004_(int width, int height);

    /** getResultItem */
    ItemStack m_8043_();

    /** getId */
    ResourceLocation m_6423_();

    /** getSerializer */
    RecipeSerializer<?> m_7707_();

    /** getRemainingItems: the container item of each slot's stack */
    default NonNullList<ItemStack> m_7457_(Container inv) {
        NonNullList<ItemStack> left = NonNullList.m_122780_(inv.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < left.size(); i++) {
            ItemStack in = inv.m_8020_(i);
            if (!in.m_41619_() && in.m_41720_().hasContainerItem(in)) left.set(i, in.m_41720_().getContainerItem(in));
        }
        return left;
    }

    /** getType: the host's recipes are crafting recipes unless they say otherwise */
    default RecipeType<?> m_6671_() { return RecipeType.f_44107_; }

    /** isSpecial */
    default boolean m_5598_() { return false; }
}
