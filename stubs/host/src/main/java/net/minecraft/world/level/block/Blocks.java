// Stand-in for Minecraft's Blocks: the vanilla blocks the code names, registered under the minecraft namespace.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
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
    /**
     * Both logs are plain blocks in this stub, so their states carry no axis, unlike Minecraft's
     * pillar logs.
     */
    public static final Block f_50006_ = register("stripped_birch_log", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60978_(2.0f)));
    /** SAND */
    public static final Block f_49992_ = register("sand", new Block(new BlockBehaviour.Properties()));
    /** WATER */
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Fluids.f_76192_, new BlockBehaviour.Properties().m_60910_()));
    /** CACTUS, PUMPKIN, NETHERRACK, MELON */
    public static final Block f_50128_ = register("cactus", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76277_)));
    public static final Block f_50133_ = register("pumpkin", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76285_).m_60978_(1.0f)));
    /**
     * Minecraft gives netherrack a strength of 0.4 and needs the right tool for its drops; this
     * stub sets neither.
     */
    public static final Block f_50134_ = register("netherrack", new Block(new BlockBehaviour.Properties()));
    public static final Block f_50186_ = register("melon", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76285_)));
    /** NETHER_WART */
    public static final Block f_50200_ = register("nether_wart", new NetherWartBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_()));
    /** SPORE_BLOSSOM */
    public static final Block f_152540_ = register("spore_blossom", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_()));

    /** GRAVEL */
    public static final Block f_49994_ = registerWithItem("gravel", new Block(new BlockBehaviour.Properties()));
    /** OAK_LEAVES, SPRUCE_LEAVES, JUNGLE_LEAVES, DARK_OAK_LEAVES */
    public static final Block f_50050_ = registerWithItem("oak_leaves", new LeavesBlock(BlockBehaviour.Properties.m_60939_(Material.f_76274_)));
    public static final Block f_50051_ = registerWithItem("spruce_leaves", new LeavesBlock(BlockBehaviour.Properties.m_60939_(Material.f_76274_)));
    public static final Block f_50053_ = registerWithItem("jungle_leaves", new LeavesBlock(BlockBehaviour.Properties.m_60939_(Material.f_76274_)));
    public static final Block f_50055_ = registerWithItem("dark_oak_leaves", new LeavesBlock(BlockBehaviour.Properties.m_60939_(Material.f_76274_)));
    /** BROWN_MUSHROOM, RED_MUSHROOM: their items are in Items */
    public static final Block f_50072_ = register("brown_mushroom", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_()));
    public static final Block f_50073_ = register("red_mushroom", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_()));
    /** BROWN_MUSHROOM_BLOCK, RED_MUSHROOM_BLOCK */
    public static final Block f_50180_ = registerWithItem("brown_mushroom_block", new Block(new BlockBehaviour.Properties()));
    public static final Block f_50181_ = registerWithItem("red_mushroom_block", new Block(new BlockBehaviour.Properties()));
    /** BAMBOO: its item is in Items */
    public static final Block f_50570_ = register("bamboo", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76271_)));
    /** SLIME_BLOCK (?) */
    public static final Block f_50374_ = registerWithItem("slime_block", new Block(new BlockBehaviour.Properties()));
    /** The wool of each colour: WHITE_WOOL ... BLACK_WOOL */
    public static final Block f_50041_ = wool("white"), f_50042_ = wool("orange"), f_50096_ = wool("magenta"),
            f_50097_ = wool("light_blue"), f_50098_ = wool("yellow"), f_50099_ = wool("lime"), f_50100_ = wool("pink"),
            f_50101_ = wool("gray"), f_50102_ = wool("light_gray"), f_50103_ = wool("cyan"), f_50104_ = wool("purple"),
            f_50105_ = wool("blue"), f_50106_ = wool("brown"), f_50107_ = wool("green"), f_50108_ = wool("red"),
            f_50109_ = wool("black");

    /** COBWEB, VINE: the code knows them by their ids only (the vine through the library's tag) */
    static {
        register("cobweb", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76311_).m_60910_().m_60978_(4.0f)));
        registerWithItem("vine", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76302_).m_60910_().m_60978_(0.2f)));
    }

    /**
     * Minecraft gives wool a strength of 0.8; this stub sets none.
     */
    private static Block wool(String color) { return registerWithItem(color + "_wool", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76272_))); }

    /** A block with its block item, under the same id. */
    private static Block registerWithItem(String id, Block block) {
        register(id, block);
        Item item = new BlockItem(block, new Item.Properties());
        item.setRegistryName(new ResourceLocation(id));
        ForgeRegistries.ITEMS.register(item);
        return block;
    }

    private static Block register(String id, Block block) {
        block.setRegistryName(new ResourceLocation(id));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }

    private Blocks() { }
}
