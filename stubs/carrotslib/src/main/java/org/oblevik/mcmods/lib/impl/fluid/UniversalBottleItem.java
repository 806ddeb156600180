// Stand-in for the support library's UniversalBottleItem: a bottle that holds one bottle's worth of any fluid, in its data.
package org.oblevik.mcmods.lib.impl.fluid;

import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;

import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.lib.api.Oidable;

public class UniversalBottleItem extends Item implements Oidable, IMultiColored {
    /** One bottle: a quarter bucket. */
    public static final int CAPACITY = 250;

    public UniversalBottleItem(String oid, @Nullable BooleanSupplier hide, BucketProperties bp) {
        super(new Item.Properties().m_41491_(bp.tab).m_41487_(1));
        _oid = oid;
        _hide = hide != null ? hide : () -> false;
        _bp = bp;
    }

    @Override
    public String oid() { return _oid; }

    public boolean isHiddenByDefault() { return _hide.getAsBoolean(); }

    public FluidStack getFluid(ItemStack bottle) { return new FluidHandlerItemStack(bottle, CAPACITY).getFluid(); }

    public boolean isEmpty(ItemStack bottle) { return getFluid(bottle).isEmpty(); }

    @Override
    public int getColorFrom(ItemStack bottle, int tintIndex) {
        return _bp.renderByColor && tintIndex <= 0 ? UniversalBucketItem.getColorFrom(null, getFluid(bottle)) : 0xFFFFFF;
    }

    /** Fills a sample stack with a bottle of the fluid. */
    public void initSamplingContents(ItemStack bottle, Fluid fluid) { initSamplingContents(bottle, fluid, null); }

    public void initSamplingContents(ItemStack bottle, Fluid fluid, @Nullable CompoundTag data) {
        new FluidHandlerItemStack(bottle, CAPACITY).fill(new FluidStack(fluid, CAPACITY, data), FluidHandlerItemStack.FluidAction.EXECUTE);
    }

    /** The empty bottle where it has one, else none. */
    @Override
    public ItemStack getContainerItem(ItemStack bottle) { return _bp.emptyBucket != null ? _bp.emptyBucket.get() : ItemStack.f_41583_; }

    @Override
    public boolean hasContainerItem(ItemStack bottle) { return _bp.emptyBucket != null && !isEmpty(bottle); }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack bottle, @Nullable CompoundTag nbt) { return new FluidHandlerItemStack(bottle, CAPACITY); }

    private final String _oid;
    private final BooleanSupplier _hide;
    private final BucketProperties _bp;
}
