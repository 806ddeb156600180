/*
 * Registers, item by item on the client, a model property that reads 1 while a soakable item's
 * stack is soaked and 0 otherwise.
 */
package org.oblevik.mcmods.vfp.common;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.item.Item;

import org.oblevik.mcmods.lib.api.ISoakable;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Client model property "vanillafoodpantry:soaked": 1 while a soakable food's stack is soaked.
 */
final class SoakedPropertyGetter {

    static void addTo(Item item) {
        // An item that is not an ISoakable always reads 0 here.
        ItemProperties.register(item, ModInfo.r("soaked"), (stack, level, entity, seed) ->
                item instanceof ISoakable s && s.isSoaked(stack) ? 1f : 0f);
    }

    private SoakedPropertyGetter() { }
}
