// Stand-in for Forge's ForgeHooks: how long a stack burns in a furnace, as the furnace asks.
package net.minecraftforge.common;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.event.ForgeEventFactory;

public final class ForgeHooks {
    /** The item's own burn time, else none (the host knows no vanilla fuels), as the listeners leave it. */
    public static int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        int own = stack.getBurnTime(recipeType);
        return ForgeEventFactory.getItemBurnTime(stack, own == -1 ? 0 : own, recipeType);
    }

    private ForgeHooks() { }
}
