// Stand-in for the support library's IBucketful: a container that keeps up to a bucket of fluid in its data, told when its fluid changes.
package org.oblevik.mcmods.lib.api;

import net.minecraft.world.item.ItemStack;

public interface IBucketful {
    /** The fluid the container holds was changed. */
    void onFluidChanged(ItemStack container);
}
