// Stand-in for Minecraft's Blocks: the vanilla blocks the code names, registered under the minecraft namespace.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    /** AIR: what a position holds where nothing is set */
    public static final Block f_50016_ = register("air", new Block(new BlockBehaviour.Properties().m_60910_()));
    /** STONE */
    public static final Block f_50069_ = register("stone", new Block(new BlockBehaviour.Properties().m_60978_(1.5f)));
    /** BIRCH_LOG, STRIPPED_BIRCH_LOG */
    public static final Block f_50001_ = register("birch_log", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.0f)));
    public static final Block f_50006_ = register("stripped_birch_log", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.0f)));
    /** SAND */
    public static final Block f_49992_ = register("sand", new Block(new BlockBehaviour.Properties()));
    /** WATER */
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Fluids.f_76192_, new BlockBehaviour.Properties().m_60910_()));
    /** CACTUS, PUMPKIN, NETHERRACK, MELON */
    public static final Block f_50128_ = register("cactus", new Block(new BlockBehaviour.Properties()));
    public static final Block f_50133_ = register("pumpkin", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76285_).m_60978_(1.0f)));
    public static final Block f_50134_ = register("netherrack", new Block(new BlockBehaviour.Properties()));
    public static final Block f_50186_ = register("melon", new Block(new BlockBehaviour.Properties()));
    /** NETHER_WART */
    public static final Block f_50200_ = register("nether_wart", new NetherWartBlock(new BlockBehaviour.Properties().m_60910_()));
    /** SPORE_BLOSSOM */
    public static final Block f_152540_ = register("spore_blossom", new Block(new BlockBehaviour.Properties().m_60910_()));

    private static Block register(String id, Block block) {
        block.setRegistryName(new ResourceLocation(id));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }

    private Blocks() { }
}
