/*
 * A plain item that registers itself as soon as it is built and reports a fixed compost chance for
 * itself alone, counting every stack as carbon.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.function.BooleanSupplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.oblevik.mcmods.lib.api.farm.AmendmentType;
import org.oblevik.mcmods.lib.api.farm.ICompostable;

/**
 * A plain item that composts with a given chance.
 */
public class VfpPlainCompostableItem extends VfpPlainItem implements ICompostable {

    public VfpPlainCompostableItem(final @Nonnull VfpProfile profile, float compostChance, @Nullable BooleanSupplier hide) {
        super(profile, hide, null);
        _compostChance=compostChance;
        // Registration runs inside the constructor, so every instance is registered under its
        // profile's id when it is created.
        autoregister();
    }

    /**
     * Any other item gets -1; built with 0.3f, this gives 0.3 for itself and -1 for anything else.
     */
    @Override
    public float getCompostChance(ItemLike item) { return item==this ? _compostChance : -1f; }

    @Override
    public AmendmentType getCompostType(ItemStack stack) { return AmendmentType.CARBON; }

    private final float _compostChance;
}
