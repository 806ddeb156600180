// Stand-in for Minecraft's CustomRecipe: a crafting recipe made in code; its crafting-grid forms do the work.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe implements Recipe<CraftingContainer> {
    private final ResourceLocation id;

    public CustomRecipe(ResourceLocation id) { this.id = id; }

    @Override
    public ResourceLocation m_6423_() { return id; }

    public abstract boolean matches(CraftingContainer inv, Level level);

    public abstract ItemStack assemble(CraftingContainer inv);

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer inv) { return Recipe.super.m_7457_(inv); }

    /**
     * A container that is no crafting grid gives false here; in the game, the generic method's
     * bridge would throw a ClassCastException.
     */
    @Override
    public boolean m_5818_(Container inv, Level level) { return inv instanceof CraftingContainer grid && matches(grid, level); }

    @Override
    public ItemStack m_5874_(Container inv) { return assemble((CraftingContainer) inv); }

    @Override
    public NonNullList<ItemStack> m_7457_(Container inv) { return getRemainingItems((CraftingContainer) inv); }

    @Override
    public ItemStack m_8043_() { return ItemStack.f_41583_; }

    @Override
    public boolean m_5598_() { return true; }
}
