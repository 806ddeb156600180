// Stand-in for Minecraft's IndirectEntityDamageSource: hurt by a projectile of someone's.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    @Nullable
    private final Entity owner;

    public IndirectEntityDamageSource(String msgId, Entity projectile, @Nullable Entity owner) {
        super(msgId, projectile);
        this.owner = owner;
    }

    @Override
    @Nullable
    public Entity m_7640_() { return entity; }

    @Override
    @Nullable
    public Entity m_7639_() { return owner; }
}
