// Stand-in for the support library's RID: registry and tag helpers.
package org.oblevik.mcmods.lib;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraftforge.registries.ForgeRegistries;

public final class RID {
    /** True where the item tag of the group (a forge: tag unless namespaced) has members. */
    public static boolean isIngredientDefined(String taggroup) {
        ResourceLocation id = taggroup.indexOf(':') >= 0 ? new ResourceLocation(taggroup) : new ResourceLocation("forge", taggroup);
        return !ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(id)).isEmpty();
    }

    private RID() { }
}
