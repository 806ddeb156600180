// Stand-in for Minecraft's EnderMan: an enderman (40 health).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Extends PathfinderMob directly, unlike Minecraft, where EnderMan extends Monster.
 */
public class EnderMan extends PathfinderMob {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
        maxHealth = health = 40f;
    }
}
