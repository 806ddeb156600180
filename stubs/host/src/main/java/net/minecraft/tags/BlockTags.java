// Stand-in for Minecraft's BlockTags (with Forge's create): the block tags the mod names.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockTags {
    /** SMALL_FLOWERS (?) */
    public static final TagKey<Block> f_13037_ = create(new ResourceLocation("small_flowers"));

    /** WOOL (?) */
    public static final TagKey<Block> f_13089_ = create(new ResourceLocation("wool"));
    /** MINEABLE_WITH_AXE */
    public static final TagKey<Block> f_144280_ = create(new ResourceLocation("mineable/axe"));

    public static TagKey<Block> create(ResourceLocation name) {
        return TagKey.m_203882_(ForgeRegistries.BLOCKS.getRegistryName(), name);
    }

    private BlockTags() { }
}
