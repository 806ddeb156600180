package org.oblevik.mcmods.vfp.common;

import java.util.function.BooleanSupplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

import org.oblevik.mcmods.lib.api.IBurnable;

/**
 * Burnable food charcoal item; a positive count is items smelted (200 ticks each),
 * a negative count is raw ticks.
 */
public class VfpFoodCharcoal extends VfpPlainCompostableItem implements IBurnable {

    /**
     * Burn time in ticks, always positive after construction.
     */
    protected final int _burnTime;

    public VfpFoodCharcoal(@Nonnull VfpProfile profile, int itemsOrTicks, @Nullable BooleanSupplier hide) {
        super(profile, 1f, hide);
        // For example, 8 items gives 1600 ticks, 0 gives 200 (one item), and -1200 gives 1200 raw
        // ticks.
        _burnTime = (itemsOrTicks>0 ? itemsOrTicks*200
                : (itemsOrTicks==0 ? 200 : Math.abs(itemsOrTicks)));
    }

    public int burnTime(ItemStack stack, RecipeType<?> rT) {
        return _burnTime;
    }

}
