// Stand-in for Minecraft's ItemEntity: a stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack stack;
    /** Ticks before a player may pick the stack up. */
    public int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level);
        m_6034_(x, y, z);
        this.stack = stack;
    }

    /** setDefaultPickUpDelay: picked up no sooner than half a second on (the host picks nothing up) */
    public void m_32060_() { pickupDelay = 10; }

    /** getItem */
    public ItemStack m_32055_() { return stack; }

    /** setItem */
    public void m_32045_(ItemStack stack) { this.stack = stack; }
}
