// Stand-in for the support library's temperature model property: "carrots:heated" / "carrots:cooled" is 1 while a stack is so.
package org.oblevik.mcmods.lib.impl.client;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.item.Item;

import org.oblevik.mcmods.lib.LibInfo;
import org.oblevik.mcmods.lib.capability.ITemperatureChangeable;

public final class TemperatureItemProperty {
    public static void addHeatable(Item item) {
        ItemProperties.register(item, LibInfo.r("heated"), (stack, level, entity, seed) ->
                item instanceof ITemperatureChangeable t && t.isHeated(stack) ? 1f : 0f);
    }

    public static void addCoolable(Item item) {
        ItemProperties.register(item, LibInfo.r("cooled"), (stack, level, entity, seed) ->
                item instanceof ITemperatureChangeable t && t.isCooled(stack) ? 1f : 0f);
    }

    public static void addBoth(Item item) {
        addHeatable(item);
        addCoolable(item);
    }

    private TemperatureItemProperty() { }
}
