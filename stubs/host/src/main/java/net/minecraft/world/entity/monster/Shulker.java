// Stand-in for Minecraft's Shulker: a shulker (30 health).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Extends Mob directly, unlike Minecraft, where Shulker extends AbstractGolem.
 */
public class Shulker extends Mob {
    public Shulker(EntityType<? extends Shulker> type, Level level) {
        super(type, level);
        maxHealth = health = 30f;
    }
}
