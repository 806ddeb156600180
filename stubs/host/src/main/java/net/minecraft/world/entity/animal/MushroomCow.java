// Stand-in for Minecraft's MushroomCow: a cow grown with red or brown mushrooms (10 health).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MushroomCow extends Cow {
    private MushroomType type = MushroomType.RED;

    public MushroomCow(EntityType<? extends MushroomCow> type, Level level) { super(type, level); }

    /** getMushroomType; the host sets it as the game does when the mooshroom is struck */
    public MushroomType m_28955_() { return type; }
    public void setMushroomType(MushroomType type) { this.type = type; }

    public enum MushroomType { RED, BROWN }
}
