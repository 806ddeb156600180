// Stand-in for Minecraft's Parrot: a bird tamed with seeds (6 health).
package net.minecraft.world.entity.animal;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Parrot extends TamableAnimal {
    /** TAME_FOOD: the seeds that tame a parrot */
    private static final Set<Item> f_29357_ = new HashSet<>(List.of(Items.f_42404_, Items.f_42578_, Items.f_42577_, Items.f_42733_));

    public Parrot(EntityType<? extends Parrot> type, Level level) {
        super(type, level);
        maxHealth = health = 6f;
    }
}
