// Stand-in for the support library's IVariant: an item that is one variant of a family.
package org.oblevik.mcmods.lib.api;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IVariant {
    String varid();

    List<ItemStack> copyOfAllVariantMembers();
}
