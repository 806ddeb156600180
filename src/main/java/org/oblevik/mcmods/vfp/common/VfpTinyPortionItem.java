/*
 * A pantry food built from a profile, food values and tab, different from its parent only in
 * carrying the ITiny marker.
 */
package org.oblevik.mcmods.vfp.common;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.item.CreativeModeTab;

import org.oblevik.mcmods.lib.api.ITiny;

/**
 * A tiny portion of a food, eaten whole.
 */
public class VfpTinyPortionItem extends VfpPantryItem implements ITiny {

    public VfpTinyPortionItem(final @Nonnull VfpProfile profile, final LikeFood food, @Nullable CreativeModeTab tab) {
        super(profile, food, tab);
    }
}
