// Stand-in for Minecraft's MobEffectInstance: an effect on an entity, with its remaining duration and amplifier.
package net.minecraft.world.effect;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    @Nullable
    private List<ItemStack> curativeItems;

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    /** A copy of another instance. */
    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible);
    }

    /** Forge: the items that cure this instance; its effect's unless set */
    public List<ItemStack> getCurativeItems() { return curativeItems != null ? curativeItems : effect.getCurativeItems(); }

    public void setCurativeItems(List<ItemStack> curativeItems) { this.curativeItems = curativeItems; }

    /** save: the instance as NBT, its effect by id */
    public CompoundTag m_19555_(CompoundTag tag) {
        tag.m_128359_("Id", effect.getRegistryName().toString());
        tag.m_128344_("Amplifier", (byte) amplifier);
        tag.m_128405_("Duration", duration);
        tag.m_128379_("Ambient", ambient);
        tag.m_128379_("ShowParticles", visible);
        return tag;
    }

    /** load: null where the effect is unknown */
    @Nullable
    public static MobEffectInstance m_19560_(CompoundTag tag) {
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(tag.m_128461_("Id")));
        return effect == null ? null : new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128445_("Amplifier"),
                tag.m_128471_("Ambient"), tag.m_128471_("ShowParticles"));
    }

    /** getEffect */
    public MobEffect m_19544_() { return effect; }

    /** getDuration */
    public int m_19557_() { return duration; }

    /** getAmplifier */
    public int m_19564_() { return amplifier; }

    /** isAmbient: comes from another source (a beacon, another effect), not from a drink or a food */
    public boolean m_19571_() { return ambient; }

    /** isVisible: shows particles */
    public boolean m_19572_() { return visible; }

    /** update: takes on a stronger, or an as strong and longer, instance of the same effect; true if changed */
    public boolean m_19558_(MobEffectInstance other) {
        if (other.amplifier < amplifier || (other.amplifier == amplifier && other.duration <= duration)) return false;
        amplifier = other.amplifier;
        duration = other.duration;
        ambient = other.ambient;
        visible = other.visible;
        return true;
    }

    /** tick: does the effect's work when it says so at this duration, then counts down; false once it has run out */
    public boolean m_19552_(LivingEntity entity) {
        if (duration > 0) {
            if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }

    /** Same effect, duration, amplifier and display, as the game compares them */
    @Override
    public boolean equals(Object o) {
        return o instanceof MobEffectInstance other && effect == other.effect && duration == other.duration
                && amplifier == other.amplifier && ambient == other.ambient && visible == other.visible;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(effect, duration, amplifier); }

    @Override
    public String toString() { return effect.getRegistryName() + " x " + (amplifier + 1) + ", " + duration + " ticks"; }
}
