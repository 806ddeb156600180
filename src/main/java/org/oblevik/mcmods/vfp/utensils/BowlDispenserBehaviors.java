/*
 * Installs a dispenser behavior for a bowl item that fills the bowl from the block the dispenser
 * faces. A harvestable beehive gives a honey bowl first. Otherwise, water at that position gives a
 * water bowl, and in every other case the bowl is handled by the superclass behavior.
 */
package org.oblevik.mcmods.vfp.utensils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpUtils;

/**
 * Custom dispenser behaviors for bowls.
 */
public final class BowlDispenserBehaviors {

    /**
     * Adds bowl-specific behaviors for honey and water collection to the supplied bowl item.
     * @param context the load event
     * @param instance the bowl item (non-null)
     */
    public static final void register(ParallelDispatchEvent context, Item instance) {
        Validate.notNull(instance, "A non-null bowl item is required");
        // Registration is queued as deferred work on the load event instead of running right away
        // on the parallel dispatch thread.
        context.enqueueWork(()-> DispenserBlock.m_52672_(instance, new OptionalBaseDispenserBehavior() {
            @Override
            public ItemStack m_7498_(BlockSource source, ItemStack bowl) {
                // The success flag is cleared first and set only when a harvest or water fill
                // happens, so a dispense that does neither keeps whatever result the superclass
                // fallback gives.
                m_123573_(false);
                ServerLevel world = source.m_7727_();
                // The target is the block next to the dispenser in the direction it is facing.
                BlockPos hitpos = source.m_7961_().m_142300_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
                BlockState hit = world.m_8055_(hitpos);
                // The beehive check comes before the water check, so a hive standing in water
                // gives honey.
                if (VfpUtils.harvestBeehive(world.m_6018_(), hit, hitpos, true)) {
                    m_123573_(true);
                    return spitoutAlways(source, bowl, ItemStacks.create(VfpObj.Bowl_Honey_obj));
                }
                else if (world.m_6425_(hitpos).m_205070_(FluidTags.f_13131_)) {
                    m_123573_(true);
                    return spitoutAlways(source, bowl, ItemStacks.create(VfpObj.Bowl_Water_obj));
                }
                return super.m_7498_(source, bowl);
            }
        }));
    }

}
