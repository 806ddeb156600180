package org.oblevik.mcmods.vfp.common;

import javax.annotation.Nonnull;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

/**
 * Base of the mod's non-food items: an item linked to its VFP profile.
 */
public class VfpPlainItem extends Item implements VfpAware {

    public VfpPlainItem(final @Nonnull VfpProfile profile, CreativeModeTab tab) {
        super(new Item.Properties().m_41491_(tab));
        _profile=profile;
    }

    @Override
    public VfpProfile vfplink() { return _profile; }

    @Override
    public String oid() { return _profile.fmlid(); }

    /**
     * True if the item is left out of the creative tab unless all items are shown.
     */
    public boolean isHiddenByDefault() { return false; }

    protected final VfpProfile _profile;
}
