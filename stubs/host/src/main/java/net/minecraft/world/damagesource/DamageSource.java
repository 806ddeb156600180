// Stand-in for Minecraft's DamageSource: what hurts an entity, and who is behind it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    /** OUT_OF_WORLD: the void */
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld");
    /** GENERIC */
    public static final DamageSource f_19318_ = new DamageSource("generic");

    /** msgId */
    public final String f_19326_;

    public DamageSource(String msgId) { this.f_19326_ = msgId; }

    /** mobAttack, playerAttack */
    public static DamageSource m_19370_(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource m_19344_(Player player) { return new EntityDamageSource("player", player); }


    /** getDirectEntity: what struck */
    @Nullable
    public Entity m_7640_() { return m_7639_(); }

    /** getEntity: who is behind it */
    @Nullable
    public Entity m_7639_() { return null; }

    /** isCreativePlayer: a player in creative mode is behind it */
    public boolean m_19390_() { return m_7639_() instanceof Player p && p.m_150110_().f_35937_; }


    @Override
    public String toString() { return "DamageSource (" + f_19326_ + ")"; }
}
