// Stand-in for Minecraft's LivingEntity (with Forge's hooks): health, hurt and death with its drops, effects, the item in use, and eating.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.Event;

public class LivingEntity extends Entity {
    protected final Random random = new Random();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    protected float health = 20.0f;
    protected float maxHealth = 20.0f;
    protected ItemStack useItem = ItemStack.f_41583_;
    protected InteractionHand usedHand = InteractionHand.MAIN_HAND;
    /** swinging: the arm is swung (the host only notes it) */
    public boolean f_20911_;
    /** lastHurtByPlayerTime: ticks left in which a death counts as a player's kill */
    protected int f_20889_;
    /** dead */
    protected boolean f_20890_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public LivingEntity(Level level) { super(level); }

    /** getRandom */
    public Random m_21187_() { return random; }

    /** isBaby: only ageable mobs grow up */
    public boolean m_6162_() { return false; }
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

    /** canBeAffected: Forge asks the listeners, who may deny the effect */
    public boolean m_7301_(MobEffectInstance instance) {
        PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, instance);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() != Event.Result.DENY;
    }

    /** addEffect: a new effect, or an update of the one carried; true if anything changed */
    public boolean m_7292_(MobEffectInstance instance) {
        if (!m_7301_(instance)) return false;
        MobEffectInstance carried = activeEffects.get(instance.m_19544_());
        if (carried != null) return carried.m_19558_(instance);
        activeEffects.put(instance.m_19544_(), instance);
        return true;
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }

    /**
     * tick: Forge tells the listeners first (cancelled, nothing more happens); then the entity
     * ages, burns down and ticks its effects
     */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.m_8119_();
        if (f_20889_ > 0) f_20889_--;
        m_21217_();
    }

    /**
     * tickEffects: each effect does its work when due and counts down; those run out are removed,
     * after Forge tells the listeners
     */
    protected void m_21217_() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            // an effect's work may have removed another effect already
            if (activeEffects.get(instance.m_19544_()) == instance && !instance.m_19552_(this)) {
                MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionExpiryEvent(this, instance));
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

    /** isAlive, isDeadOrDying */
    public boolean m_6084_() { return !f_20890_ && health > 0; }
    public boolean m_21224_() { return health <= 0; }

    /**
     * hurt: Forge's attack event first (cancelled, no harm); then the health goes down, a player's
     * blow is remembered, and at no health the entity dies
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (level.m_5776_() || !m_6084_()) return false;
        if (source.m_7639_() instanceof Player) f_20889_ = 100;
        m_21153_(health - amount);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /** die: the entity drops its death loot */
    public void m_6667_(DamageSource source) {
        if (f_20890_) return;
        f_20890_ = true;
        if (!level.m_5776_()) m_6668_(source);
    }

    /**
     * dropAllDeathLoot: the loot table's drops are captured (Forge), the looting of the killer's
     * weapon counted, and the listeners of LivingDropsEvent may add to them or cancel them; then
     * they fall into the level
     */
    protected void m_6668_(DamageSource source) {
        captureDrops(new ArrayList<>());
        final int looting = source.m_7639_() instanceof LivingEntity killer ? EnchantmentHelper.m_44930_(killer) : 0;
        final boolean recentlyHit = f_20889_ > 0;
        m_7625_(source, recentlyHit);
        Collection<ItemEntity> drops = captureDrops(null);
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, looting, recentlyHit))) {
            drops.forEach(level::m_7967_);
        }
    }

    /** getLootTable: entities/ and the id of the entity's type */
    public ResourceLocation m_5743_() {
        ResourceLocation id = m_6095_().getRegistryName();
        return new ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_());
    }

    /** dropFromLootTable: the server's loot table of the entity is rolled */
    protected void m_7625_(DamageSource source, boolean recentlyHit) {
        if (!(level instanceof ServerLevel server)) return;
        LootContext context = new LootContext.Builder(server).m_78977_(random)
                .m_78972_(LootContextParams.f_81455_, this)
                .m_78972_(LootContextParams.f_81460_, new Vec3(x, y, z))
                .m_78963_(source.m_7639_() instanceof Player p ? p.m_36336_() : 0f).create();
        List<ItemStack> loot = server.m_142572_().m_129898_().m_79217_(m_5743_()).m_79129_(context);
        for (ItemStack stack : loot) m_5552_(stack, 0f);
    }

    /** getItemInHand, setItemInHand: a plain living entity holds nothing */
    public ItemStack m_21120_(InteractionHand hand) { return ItemStack.f_41583_; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { }

    /** getMainHandItem, getOffhandItem */
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    /** swing: with the hand, seen by the others */
    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }

    /** swing */
    public void m_21011_(InteractionHand hand, boolean updateSelf) { f_20911_ = true; }

    /** knockback: pushed away from the point (x, z) it is hit from, and a little up */
    public void m_147240_(double strength, double x, double z) {
        if (strength <= 0) return;
        double len = Math.sqrt(x * x + z * z);
        if (len == 0) return;
        Vec3 was = m_20184_();
        m_20256_(new Vec3(was.f_82479_ / 2 - x / len * strength, Math.min(0.4, was.f_82480_ / 2 + strength), was.f_82481_ / 2 - z / len * strength));
    }

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
        usedHand = hand;
    }

    /** isUsingItem */
    public boolean m_6117_() { return !useItem.m_41619_(); }

    /** getUseItem */
    public ItemStack m_21211_() { return useItem; }

    /**
     * completeUsingItem: the item in use is finished, Forge tells the listeners, and what it
     * leaves goes back to the hand
     */
    public void m_8095_() {
        if (useItem.m_41619_()) return;
        ItemStack before = useItem.m_41777_();
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, before, useItem.m_41720_().m_5922_(useItem, level, this));
        MinecraftForge.EVENT_BUS.post(event);
        ItemStack left = event.getResultStack();
        m_21008_(usedHand, left);
        useItem = ItemStack.f_41583_;
    }

    /** eat: a living entity other than a player just uses up one item */
    public ItemStack m_5584_(Level level, ItemStack food) {
        if (food.m_41614_()) food.m_41774_(1);
        return food;
    }
}
