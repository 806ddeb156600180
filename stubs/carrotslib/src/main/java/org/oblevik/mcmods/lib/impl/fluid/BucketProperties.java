// Stand-in for the support library's BucketProperties: how a fluid container item is set up.
package org.oblevik.mcmods.lib.impl.fluid;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.SharedGlue;

public final class BucketProperties {
    @Nullable
    CreativeModeTab tab = SharedGlue.CreativeTabs_misc;
    @Nullable
    Supplier<ItemStack> emptyBucket;
    boolean renderByColor;

    /** No tab and no empty form until they are set. */
    public BucketProperties zeroed() {
        tab = null;
        emptyBucket = null;
        renderByColor = false;
        return this;
    }

    public BucketProperties tab(@Nullable CreativeModeTab tab) {
        this.tab = tab;
        return this;
    }

    /** The container with nothing in it. */
    public BucketProperties emptyBucket(Supplier<ItemStack> emptyBucket) {
        this.emptyBucket = emptyBucket;
        return this;
    }

    /** The container is tinted by the fluid it holds. */
    public BucketProperties renderByColor() {
        renderByColor = true;
        return this;
    }
}
