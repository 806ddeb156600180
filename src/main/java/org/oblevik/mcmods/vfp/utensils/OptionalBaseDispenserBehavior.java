/*
 * Base for dispenser behaviours that use up one dispensed item in exchange for a collected stack,
 * then put that stack back in the dispenser or eject it.
 */
package org.oblevik.mcmods.vfp.utensils;

import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.OptionalDispenseItemBehavior;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;

/**
 * Optionally : spits original back out on failure, works like normal otherwise
 */
public abstract class OptionalBaseDispenserBehavior extends OptionalDispenseItemBehavior {

    /**
     * Each instance holds its own default behaviour, used to eject collected stacks.
     */
    protected final DefaultDispenseItemBehavior _spit_it_out = new DefaultDispenseItemBehavior();

    /**
     * Uses up one dispensed item. If that empties the stack, collected is returned to take its
     * place; otherwise collected goes to m_59237_ and is ejected when that returns a negative
     * value.
     */
    protected final ItemStack spitoutMaybe(BlockSource source, ItemStack dispensed, ItemStack collected) {
        dispensed.m_41774_(1);
        if (dispensed.m_41619_()) {
            return collected;
        } else {
            if (((DispenserBlockEntity)source.m_8118_()).m_59237_(collected) < 0)
                _spit_it_out.m_6115_(source, collected);
            return dispensed;
        }
    }

    /**
     * Always ejects collected and returns the reduced dispensed stack.
     */
    protected final ItemStack spitoutAlways(BlockSource source, ItemStack dispensed, ItemStack collected) {
        dispensed.m_41774_(1);
        _spit_it_out.m_6115_(source, collected);
        return dispensed;
    }
}
