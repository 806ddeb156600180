/*
 * Defines items that are used only as crafting ingredients and stay in the grid after each craft.
 * Every constructor passes null to `m_41495_` and a stack size to `m_41487_`, and calls
 * `autoregister` only when the profile reports `isVFP`. `getContainerItem` then returns a one-item
 * copy of the consumed stack.
 */
package org.oblevik.mcmods.vfp.common;

import java.util.function.BooleanSupplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.SharedGlue;

/**
 * A VFP item used only within crafting recipes.
 */
public final class VfpCraftOnlyItem extends VfpPlainItem {

    public VfpCraftOnlyItem(final @Nonnull VfpProfile profile, final @Nullable BooleanSupplier hide) {
        super(profile,hide,VfpUtils.newproperties(SharedGlue.CreativeTabs_misc)
                            .m_41495_(null).m_41487_(1));
        if (profile.isVFP()) {
            autoregister();
        }
    }

    public VfpCraftOnlyItem(final @Nonnull VfpProfile profile, final @Nullable BooleanSupplier hide, final @Nullable Item.Properties ip) {
        super(profile,hide,VfpUtils.defaultproperties(ip,SharedGlue.CreativeTabs_misc)
                            .m_41495_(null).m_41487_(1));
        if (profile.isVFP()) {
            autoregister();
        }
    }

    public VfpCraftOnlyItem(final @Nonnull VfpProfile profile) {
        this(profile,(BooleanSupplier)null);
    }
    
    /**
     * Any maxstack of zero or below falls back to 1.
     */
    public VfpCraftOnlyItem(final @Nonnull VfpProfile craft_extra, final int maxstack) {
        super(craft_extra,(BooleanSupplier)null,VfpUtils.newproperties(SharedGlue.CreativeTabs_misc)
                            .m_41495_(null).m_41487_(maxstack>0?maxstack:1));
        if (craft_extra.isVFP()) {
            autoregister();
        }
    }

    public final boolean m_41470_() {
        return true;        // item stays in the crafting grid after use
    }

    @Override
    public final boolean hasContainerItem(final ItemStack stack) {
        return true;        // item stays in the crafting grid after use
    }

    /**
     * For a stack of this item, returns a single-item copy so one unit stays behind. A stack of
     * any other item gets the empty stack.
     */
    public ItemStack getContainerItem(final ItemStack from) {
        return from.m_41720_()==this?ItemStacks.copy1(from):ItemStack.f_41583_;
    }

}
