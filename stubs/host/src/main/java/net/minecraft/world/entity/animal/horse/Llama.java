// Stand-in for Minecraft's Llama: a llama of one of four coats, by variant 0 to 3 (22 health).
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Llama extends AbstractHorse {
    private int variant;

    public Llama(EntityType<? extends Llama> type, Level level) { super(type, level); }

    /** getVariant, setVariant: creamy, white, brown or gray */
    public int m_30825_() { return variant; }
    public void m_30848_(int variant) { this.variant = variant; }
}
