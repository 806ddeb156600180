// Stand-in for Minecraft's Level: a world that knows its side, has a random and game rules, holds block states by position and the entities added; no simulation.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class Level implements BlockGetter {
    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final Random f_46441_ = new Random();
    /** Particles added to this level, in order (the stand-in draws nothing). */
    public final List<String> particles = new ArrayList<>();
    /** Entities added to this level, in order. */
    public final List<Entity> entities = new ArrayList<>();
    /** Level events (sounds and effects, by id) played in this level, in order. */
    public final List<Integer> levelEvents = new ArrayList<>();
    /** The block states set, by position; any other position holds air. */
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /** The block entities set, by position. */
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /** The biome at each position the host was told of; plains elsewhere (the host generates no land). */
    public final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();
    private final GameRules gameRules = new GameRules();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    /** getRandom */
    public Random m_5822_() { return f_46441_; }

    /** isClientSide() */
    public boolean m_5776_() { return f_46443_; }

    /** addFreshEntity: Forge tells the listeners first, and a cancelled entity is not added */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        return entities.add(entity);
    }

    /** The biome at a position: plains wherever the host was told of no other. */
    public ResourceKey<Biome> biomeAt(BlockPos pos) { return biomes.getOrDefault(pos, Biomes.f_48202_); }

    /** getGameRules */
    public GameRules m_46469_() { return gameRules; }

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle + "@" + x + "," + y + "," + z);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /** setBlock: true where the state changed (the flags ask for updates that the stand-in does not make) */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return !state.equals(blocks.put(pos, state)); }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /** getFluidState */
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    /** getBlockEntity */
    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** setBlockEntity */
    public void m_151523_(BlockEntity entity) { blockEntities.put(entity.m_58899_(), entity); }

    /** levelEvent */
    public void m_46796_(int type, BlockPos pos, int data) { levelEvents.add(type); }
}
