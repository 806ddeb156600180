// Stand-in for the support library's TonicBucketItem: the tonic fluid's bucket; here only its helpers that turn potion-like stacks into tonic fluid and make tonic containers.
package org.oblevik.mcmods.lib.impl.fluid;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Strings;

public final class TonicBucketItem {
    /** So much tonic fluid, carrying the stack's potion definition in its data. */
    public static FluidStack copyToDrinkableFluid(ItemStack from, int amount) {
        final ItemStack definition = new ItemStack(from.m_41720_());
        Potions.copyDefinition(from, definition);
        return new FluidStack(Fluids.tonic(), amount, definition.m_41784_());
    }

    /** A new container from the factory, fortified where asked, named where a name (a component or translation key) is given. */
    public static ItemStack createContainer(Supplier<ItemStack> factory, boolean fortified, @Nullable Object displayName) {
        final ItemStack container = factory.get();
        if (fortified) ItemStacks.setFlag(container, SharedGlue.NBT_TONIC_FORTIFIED, true);
        if (displayName != null)
            container.m_41714_(displayName instanceof Component name ? name : Strings.translatable(String.valueOf(displayName)));
        return container;
    }

    private TonicBucketItem() { }
}
