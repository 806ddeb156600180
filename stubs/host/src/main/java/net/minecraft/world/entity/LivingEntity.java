// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    protected final Random random = new Random();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();

    public LivingEntity(Level level) { super(level); }

    /** getRandom */
    public Random m_21187_() { return random; }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    /** getEffect */
    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    /** addEffect: a new effect, or an update of the one carried; true if anything changed */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance carried = activeEffects.get(instance.m_19544_());
        if (carried != null) return carried.m_19558_(instance);
        activeEffects.put(instance.m_19544_(), instance);
        return true;
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }

    /** tick: the host ticks a living entity once, which ticks its effects */
    public void m_8119_() { m_21217_(); }

    /** tickEffects: each effect does its work when due and counts down; those run out are removed */
    protected void m_21217_() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            // an effect's work may have removed another effect already
            if (activeEffects.get(instance.m_19544_()) == instance && !instance.m_19552_(this)) {
                activeEffects.remove(instance.m_19544_());
            }
        }
    }
}
