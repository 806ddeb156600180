// Stand-in for Minecraft's AbstractSkeleton: a skeleton of any kind (20 health).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends PathfinderMob {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) {
        super(type, level);
        maxHealth = health = 20f;
    }
}
