// Stand-in for the support library's SharedGlue: the game's values under version-neutral names.
package org.oblevik.mcmods.lib;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class SharedGlue {
    /** Most items of one kind in a normal stack. */
    public static int MAX_STACK_SIZE() { return 64; }

    /** Cells of the player's 2x2 crafting grid. */
    public static int PLAYER_CRAFT_GRID_SIZE() { return 4; }

    /** Cells of the crafting table's 3x3 grid. */
    public static int TABLE_CRAFT_GRID_SIZE() { return 9; }

    /** Adds a new entity to a world. */
    public static boolean spawnEntityInto(Level world, Entity entity) { return world.m_7967_(entity); }

    private SharedGlue() { }
}
