/*
 * Merges this mod's queued loot additions into each loot table as it loads, logging through the
 * mod runtime's log.
 */
package org.oblevik.mcmods.vfp.runtime;

import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.oblevik.mcmods.lib.loot.Loot;
import org.oblevik.mcmods.vfp.VanillaFoodPantry;

/**
 * Listener for Forge LootTableLoadEvent.
 * 
 * @see LootTableLoadEvent
 */
public final class VfpLootLoadedListener
{
    @SubscribeEvent
    public void onLootTableLoaded(final LootTableLoadEvent event) {
        // Runs once for every loaded table; Loot.merge takes the "vanillafoodpantry" key to pick
        // which entries apply.
        Loot.merge("vanillafoodpantry",VanillaFoodPantry.runtime.getLog(),event);
    }
}
