package org.oblevik.mcmods.vfp.common;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Helpers shared by the mod's items and builders.
 */
public final class VfpUtils {

    /**
     * The mod's registered items whose layers are tinted per stack.
     */
    public static Iterable<Item> getItemsWithColor() {
        return ForgeRegistries.ITEMS.getValues().stream()
                .filter(item -> item instanceof IMultiColored && ModInfo.MOD_ID.equals(item.getRegistryName().m_135827_()))
                .toList();
    }

    /**
     * Sets the creative tab that the mod's items go to.
     */
    public static void setVfpTabOverride(CreativeModeTab tab) {
        _tabOverride=tab;
    }

    private static CreativeModeTab _tabOverride;

    private VfpUtils() { }
}
