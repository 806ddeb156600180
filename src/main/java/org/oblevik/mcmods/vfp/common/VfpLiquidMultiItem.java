package org.oblevik.mcmods.vfp.common;

import javax.annotation.Nonnull;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

import org.oblevik.mcmods.lib.LiquidType;

/**
 * A soupy or drinkable food that is one variant of a family; it is drunk or spooned from its
 * container, which comes back once it is eaten up.
 */
public class VfpLiquidMultiItem extends VfpPantryMultiItem {

    public VfpLiquidMultiItem(final @Nonnull VfpProfile profile, final @Nonnull VfpVariant variant, final @Nonnull LiquidType type) {
        super(profile, false, variant);
        _liquidType=type;
        setMaxStackSize(getItemMaxStackSize().count());
    }

    /**
     * Stack size of the item.
     */
    protected VfpCapacity getItemMaxStackSize() {
        final VfpCapacity cap=_variant.capacity()!=null ? _variant.capacity() : _profile.capacity();
        return cap==VfpCapacity.NONE ? VfpCapacity.LIQUID_STACK : cap;
    }

    public final LiquidType getLiquidType() { return _liquidType; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }

    private final LiquidType _liquidType;
}
