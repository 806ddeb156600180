// Stand-in for Forge's IFluidHandlerItem: the fluid handler of an item stack, whose container may change as it fills.
package net.minecraftforge.fluids.capability;

import net.minecraft.world.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    /** The container as it is now. */
    ItemStack getContainer();
}
