// Stand-in for the support library's ItemSupport: item helpers.
package org.oblevik.mcmods.lib.impl.item;

public final class ItemSupport {
    /** Width (0-13) of a durability bar showing that fraction used. */
    public static int getItemUsageAsDurabilityBarWidth(float pctUsed) {
        return Math.round(13.0f - Math.max(0f, Math.min(1f, pctUsed)) * 13.0f);
    }

    private ItemSupport() { }
}
