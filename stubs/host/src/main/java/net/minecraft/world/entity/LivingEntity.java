// Stand-in for Minecraft's LivingEntity: health, the item in use, and eating.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    protected final Random random = new Random();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    protected float health = 20.0f;
    protected float maxHealth = 20.0f;
    protected ItemStack useItem = ItemStack.f_41583_;
    protected InteractionHand usedHand = InteractionHand.MAIN_HAND;

    public LivingEntity(Level level) { super(level); }

    /** getRandom */
    public Random m_21187_() { return random; }

    /** broadcastBreakEvent: the item in the slot or hand broke (the host shows nothing) */
    public void m_21166_(EquipmentSlot slot) { }
    public void m_21190_(InteractionHand hand) { }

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

    /** getHealth, getMaxHealth, setHealth */
    public float m_21223_() { return health; }
    public float m_21233_() { return maxHealth; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, maxHealth)); }

    /** heal */
    public void m_5634_(float amount) { m_21153_(health + amount); }

    /** getItemInHand, setItemInHand: a plain living entity holds nothing */
    public ItemStack m_21120_(InteractionHand hand) { return ItemStack.f_41583_; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { }

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
        usedHand = hand;
    }

    /** isUsingItem */
    public boolean m_6117_() { return !useItem.m_41619_(); }

    /** getUseItem */
    public ItemStack m_21211_() { return useItem; }

    /** completeUsingItem: the item in use is finished and what it leaves goes back to the hand */
    public void m_8095_() {
        if (useItem.m_41619_()) return;
        ItemStack left = useItem.m_41720_().m_5922_(useItem, level, this);
        m_21008_(usedHand, left);
        useItem = ItemStack.f_41583_;
    }

    /** eat: a living entity other than a player just uses up one item */
    public ItemStack m_5584_(Level level, ItemStack food) {
        if (food.m_41614_()) food.m_41774_(1);
        return food;
    }
}
