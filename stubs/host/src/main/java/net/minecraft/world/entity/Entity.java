// Stand-in for Minecraft's Entity (with Forge's captured drops): something in a level with a type, a position, air and fire.
package net.minecraft.world.entity;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Entity {
    @Nullable
    private EntityType<?> type;
    protected Level level;
    protected double x, y, z;
    protected float eyeHeight = 1.62f;
    /** wasTouchingWater: the host puts an entity in water by setting it (there are no blocks) */
    public boolean f_19798_;
    /** Held sneak (shift) key, as a test sets it */
    public boolean shiftKeyDown;
    /** tickCount */
    public int f_19797_;
    private int remainingFireTicks;
    private int airSupply = 300;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private Vec3 lookAngle = new Vec3(0, 0, 1);
    @Nullable
    private Collection<ItemEntity> captureDrops;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /** An entity of the type registered for its class. */
    public Entity(Level level) { this.level = level; }

    /** getType */
    public EntityType<?> m_6095_() {
        if (type == null) type = EntityType.forClass(getClass());
        return type;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    /** getX, getY, getEyeY, getZ */
    public final double m_20185_() { return x; }
    public final double m_20186_() { return y; }
    public final double m_20187_() { return y + eyeHeight; }
    public final double m_20189_() { return z; }

    /** isInWaterRainOrBubble: the stand-in has no weather or bubble columns, so only water counts */
    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftKeyDown; }

    public boolean m_20071_() { return f_19798_; }

    /** getRemainingFireTicks, setRemainingFireTicks, clearFire */
    public int m_20094_() { return remainingFireTicks; }
    public void m_7311_(int ticks) { remainingFireTicks = ticks; }
    public void m_20095_() { m_7311_(0); }

    /** isInWaterOrRain: only water, as above */
    public boolean m_20070_() { return f_19798_; }

    /** isEyeInFluid: an entity in water is taken to be under it (the stand-in has no water levels) */
    public boolean m_204029_(TagKey<Fluid> fluid) {
        return f_19798_ && ForgeRegistries.FLUIDS.tags().getTag(fluid).contains(Fluids.f_76193_);
    }

    /** getAirSupply, setAirSupply, getMaxAirSupply */
    public int m_20146_() { return airSupply; }
    public void m_20301_(int air) { airSupply = air; }
    public int m_6062_() { return 300; }

    /** setSecondsOnFire, isOnFire */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public boolean m_6060_() { return remainingFireTicks > 0; }

    /** getLookAngle: the stand-in's entities look along z */
    public Vec3 m_20154_() { return lookAngle; }

    /** getDeltaMovement, setDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    /** level */
    public Level m_183503_() { return level; }

    /** isSpectator */
    public boolean m_5833_() { return false; }

    /** hurt: a plain entity takes no damage */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /** interact: what a player's right-click does to the entity, nothing for a plain one */
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /** spawnAtLocation(item, yOffset): one item, that far above the entity */
    @Nullable
    public ItemEntity m_20000_(ItemLike item, int yOffset) { return m_5552_(new ItemStack(item), yOffset); }

    /**
     * spawnAtLocation: the stack falls at the entity, into the drops being captured (Forge) or
     * into the level; nothing for an empty stack or on a client.
     */
    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.m_5776_()) return null;
        ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
        item.m_32060_();
        if (captureDrops != null) captureDrops.add(item);
        else level.m_7967_(item);
        return item;
    }

    /** Forge: starts (a collection) or ends (null) capturing the drops; the collection captured so far */
    @Nullable
    public Collection<ItemEntity> captureDrops(@Nullable Collection<ItemEntity> value) {
        Collection<ItemEntity> ret = captureDrops;
        captureDrops = value;
        return ret;
    }

    /** tick: a plain entity ages and burns down */
    public void m_8119_() {
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
}
