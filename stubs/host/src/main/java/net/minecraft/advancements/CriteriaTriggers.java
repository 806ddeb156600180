// Stand-in for Minecraft's CriteriaTriggers: the advancement triggers the mod fires.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ItemInteractWithBlockTrigger;

public final class CriteriaTriggers {
    /** ITEM_USED_ON_BLOCK */
    public static final ItemInteractWithBlockTrigger f_10562_ = new ItemInteractWithBlockTrigger();

    private CriteriaTriggers() { }
}
