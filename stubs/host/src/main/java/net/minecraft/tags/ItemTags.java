// Stand-in for Minecraft's ItemTags: the item tags the code names.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemTags {
    /** WOOL */
    public static final TagKey<Item> f_13167_ = create(new ResourceLocation("wool"));
    /** FISHES */
    public static final TagKey<Item> f_13156_ = create(new ResourceLocation("fishes"));

    public static TagKey<Item> create(ResourceLocation name) {
        return TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryName(), name);
    }

    private ItemTags() { }
}
