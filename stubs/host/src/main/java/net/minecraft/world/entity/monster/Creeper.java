// Stand-in for Minecraft's Creeper: a creeper (20 health).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Extends PathfinderMob directly, unlike Minecraft, where Creeper extends Monster.
 */
public class Creeper extends PathfinderMob {
    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
        maxHealth = health = 20f;
    }
}
