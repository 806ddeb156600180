// Stand-in for the support library's RID: registry and tag helpers.
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class RID {
    /** True where the item tag of the group (a forge: tag unless namespaced) has members. */
    public static boolean isIngredientDefined(String taggroup) {
        ResourceLocation id = taggroup.indexOf(':') >= 0 ? new ResourceLocation(taggroup) : new ResourceLocation("forge", taggroup);
        return !ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(id)).isEmpty();
    }

    /** True where the stack's item is in the item tag (a forge: tag unless namespaced). */
    public static boolean matches(ItemStack stack, String tag) {
        ResourceLocation id = tag.indexOf(':') >= 0 ? new ResourceLocation(tag) : new ResourceLocation("forge", tag);
        return ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(id)).contains(stack.m_41720_());
    }

    /** True where the stack's item is in the item tag, or is the item given. */
    public static boolean matches(@Nullable ItemStack stack, String tag, @Nullable Item item) {
        return stack != null && !stack.m_41619_() && (stack.m_41720_() == item || matches(stack, tag));
    }

    public static boolean isIn(Item item, TagKey<Item> tag) { return ForgeRegistries.ITEMS.tags().getTag(tag).contains(item); }

    /** The library's tags. */
    public static final class Tags {
        /** Blocks that fertilizer grows though bone meal does not: an age to grow, or a harvest to give. */
        public static final TagKey<Block> OTHER_BONEMEALABLE = BlockTags.create(LibInfo.r("other_bonemealable"));
        /** Vines of any kind. */
        public static final TagKey<Block> VINES = BlockTags.create(LibInfo.r("vines"));

        /** The block, entity type and item tags of an id ("namespace:path"). */
        public static TagKey<Block> forBlocks(String id) { return BlockTags.create(new ResourceLocation(id)); }

        public static TagKey<Block> forBlocks(String namespace, String path) { return BlockTags.create(new ResourceLocation(namespace, path)); }

        public static TagKey<EntityType<?>> forEntities(String id) {
            return TagKey.m_203882_(ForgeRegistries.ENTITIES.getRegistryName(), new ResourceLocation(id));
        }

        public static TagKey<Item> forItems(String id) { return ItemTags.create(new ResourceLocation(id)); }

        /** An item tag that may have no data file: the host's tags read as empty then. */
        public static TagKey<Item> forOptionalItems(String id) { return forItems(id); }

        private Tags() { }
    }


    private RID() { }
}
