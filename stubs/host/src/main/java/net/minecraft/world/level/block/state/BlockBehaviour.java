// Stand-in for Minecraft's BlockBehaviour: how a kind of block behaves, from its properties.
package net.minecraft.world.level.block.state;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    protected final boolean hasCollision;
    protected final Material material;
    protected final float destroyTime;

    protected BlockBehaviour(Properties properties) {
        this.hasCollision = properties.hasCollision;
        this.material = properties.material;
        this.destroyTime = properties.destroyTime;
    }

    /** skipRendering: whether the face toward a neighbour is left undrawn; by default it is drawn */
    public boolean m_6104_(BlockState state, BlockState neighbour, Direction side) { return false; }

    /** randomTick: what the block does when the level ticks it at random; most blocks do nothing */
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, Random random) { }

    /** getFluidState: most blocks hold no fluid */
    public FluidState m_5888_(BlockState state) { return FluidState.EMPTY; }

    public static class Properties {
        boolean hasCollision = true;
        Material material = Material.f_76278_;
        float destroyTime;

        /** A full solid block's properties, of stone that breaks at once unless told otherwise. */
        public Properties() { }

        /** of: the properties of a block of that material */
        public static Properties m_60939_(Material material) {
            Properties properties = new Properties();
            properties.material = material;
            return properties;
        }

        /** strength: how long the block takes to break */
        public Properties m_60978_(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }

        /** copy: the properties of another block */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.hasCollision = block.hasCollision;
            copy.material = block.material;
            copy.destroyTime = block.destroyTime;
            return copy;
        }

        /** noCollission: a block one walks through, as plants are */
        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }
    }
}
