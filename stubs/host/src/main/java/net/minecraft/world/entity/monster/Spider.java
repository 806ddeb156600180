// Stand-in for Minecraft's Spider: a spider (16 health).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Extends PathfinderMob directly, unlike Minecraft, where Spider extends Monster.
 */
public class Spider extends PathfinderMob {
    public Spider(EntityType<? extends Spider> type, Level level) {
        super(type, level);
        maxHealth = health = 16f;
    }
}
