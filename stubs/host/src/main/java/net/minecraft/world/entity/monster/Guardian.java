// Stand-in for Minecraft's Guardian: a guardian (30 health).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Extends PathfinderMob directly, unlike Minecraft, where Guardian extends Monster.
 */
public class Guardian extends PathfinderMob {
    public Guardian(EntityType<? extends Guardian> type, Level level) {
        super(type, level);
        maxHealth = health = 30f;
    }
}
