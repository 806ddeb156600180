// Stand-in for the support library's IFeedableItem: an item that feeds (and so heals) an animal.
package org.oblevik.mcmods.lib.api.farm;

import net.minecraft.world.entity.LivingEntity;

public interface IFeedableItem {
    /** Whether a hurt animal is healed by being fed the item. */
    boolean canHealIfFed(LivingEntity animal);

    /** Feeds the item to the context's animal; true if it was fed. */
    boolean feed(TendingContext use);
}
