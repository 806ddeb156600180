// Stand-in for Minecraft's Animal: a living entity that is an animal (farm animals and the like).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Animal extends LivingEntity {
    protected Animal(Level level) { super(level); }
}
