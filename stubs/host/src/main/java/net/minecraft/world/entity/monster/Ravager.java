// Stand-in for Minecraft's Ravager: a ravager (100 health).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Extends PathfinderMob directly, unlike Minecraft, where Ravager extends Raider.
 */
public class Ravager extends PathfinderMob {
    public Ravager(EntityType<? extends Ravager> type, Level level) {
        super(type, level);
        maxHealth = health = 100f;
    }
}
