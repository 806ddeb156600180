// Stand-in for the support library's quality-grade model property: "carrots:grade" is the grade's place (0 for none).
package org.oblevik.mcmods.lib.impl.client;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.item.Item;

import org.oblevik.mcmods.lib.LibInfo;
import org.oblevik.mcmods.lib.capability.IGradeable;

public final class QualityGradeItemProperty {
    public static void addTo(Item item) {
        ItemProperties.register(item, LibInfo.r("grade"), (stack, level, entity, seed) ->
                item instanceof IGradeable g ? g.getQualityGrade(stack).ordinal() : 0f);
    }

    private QualityGradeItemProperty() { }
}
