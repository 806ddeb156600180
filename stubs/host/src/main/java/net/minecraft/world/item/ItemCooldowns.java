// Stand-in for Minecraft's ItemCooldowns: the items a player may not use again for a while (the host does not tick them down).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    /** isOnCooldown */
    public boolean m_41519_(Item item) { return cooldowns.getOrDefault(item, 0) > 0; }

    /** addCooldown */
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, ticks); }
}
