/*
 * Registers a dispenser behaviour for one item, so that dispensing it acts on the neighbouring
 * block it targets. A harvestable beehive yields crystallized honey, while water yields either a
 * rare dry-water powder or a filler food powder. Any other target hands the stack back unchanged.
 * Registration is queued through the setup event's enqueueWork rather than done at once.
 */
package org.oblevik.mcmods.vfp.agents;

import java.security.SecureRandom;
import java.util.random.RandomGenerator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.apache.commons.lang3.Validate;
import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpUtils;
import org.oblevik.mcmods.vfp.tonics.DryWater;
import org.oblevik.mcmods.vfp.utensils.OptionalBaseDispenserBehavior;

/**
 * Handler for dispensers of 'processed drying agent' objects.
 */
public final class DryingAgentDispenserBehaviors {

    /**
     * One SecureRandom is shared by every dispense made with this behaviour.
     */
    static final RandomGenerator _RNG = new SecureRandom();

    public static final void register(ParallelDispatchEvent context, Item instance) {
        Validate.notNull(instance, "A non-null item instance is required");
        context.enqueueWork(()-> DispenserBlock.m_52672_(instance, new OptionalBaseDispenserBehavior() {
            @Override
            public ItemStack m_7498_(BlockSource source, ItemStack agent) {
                // The flag passed here starts false on every dispense and is set true only on the
                // beehive and water paths, so a dispense onto anything else leaves it false.
                m_123573_(false);
                ServerLevel world = source.m_7727_();
                BlockPos hitpos = source.m_7961_().m_142300_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
                BlockState hit = world.m_8055_(hitpos);
                if (VfpUtils.harvestBeehive(world.m_6018_(), hit, hitpos, true)) {
                    m_123573_(true);
                    return spitoutAlways(source, agent, ItemStacks.create(VfpObj.Crystalized_Honey_obj));
                }
                FluidState fluidState = world.m_6425_(hitpos);
                if (fluidState.m_205070_(Fluids.Tags.ANY_WATER)) {
                    m_123573_(true);
                    // only source blocks can yield the special powder
                    boolean invalid = !fluidState.m_76170_();
                    RandomGenerator rng = invalid?null:_RNG;
                    ItemStack out;
                    // Only a source block can roll, and 0.125 gives a 1 in 8 chance of the powder.
                    // For a non-source block rng stays null, and the && short-circuits before it
                    // is used.
                    if (!invalid && rng.nextFloat()<0.125f) {
                        boolean potable = LiquidType.POTABLE_WATER.matches(fluidState.m_76152_());
                        out = DryWater.createPowder(ItemStack.f_41583_, potable);
                        out.m_41784_().m_128359_("CHAOS", "H2O_JustAddWater");
                        // Potable water is always removed when the powder is made. Other water is
                        // removed only on a further 10% roll, so 0.125 × 0.1 = 1.25% of dispenses
                        // into non-potable source water remove the source.
                        if (potable || rng.nextFloat()<0.100f)
                            world.m_46597_(hitpos, SharedGlue.AIR());
                    }
                    else {
                        // A failed roll or flowing water gives one filler powder, stamped unique
                        // with "DUD".
                        out = FoodPowder.get(FoodPowder.Type.FILLER, 1);
                        ItemStacks.stampUnique(out, "DUD");
                    }
                    return spitoutMaybe(source, agent, out);
                }
                return agent;
            }
        }));
    }
}
