/*
 * An empty bottle that becomes a filled drink when used on water in the world or when a Forge
 * fluid handler fills it. Scooping from the world chooses swamp, dirty or plain water based on the
 * biome, the treated-water setting and the block that was hit. The nested FluidHandler never holds
 * or drains fluid. Instead, a fill of at least one bottle's worth into a single-bottle stack
 * replaces the handler's container with the matching filled item. The capability hook attaches a
 * new handler to every bottle stack.
 */
package org.oblevik.mcmods.vfp.water;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;

import org.oblevik.mcmods.lib.Effects;
import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.LiquidType;
import org.oblevik.mcmods.lib.ModIntegration;
import org.oblevik.mcmods.lib.impl.fluid.PortionedItemStackFluidHandler;
import org.oblevik.mcmods.lib.impl.item.ItemSupport;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.milk.MilkDrink;

/**
 * Empty bottle that can be filled with water from the world (swamp
 * water in swampy biomes) and with several fluids through Forge
 * fluid handlers.
 **/
public class EmptyBottle extends EmptyFluidContainerItem {

    public EmptyBottle() {
        super(VfpOid.Empty_Bottle);
    }

    @Nullable
    @Override
    protected ItemStack getWaterFilledContainerItem(Level world, BlockPos hit, Player who) {
        ItemStack drawn;
        // The biome is checked before the block, so a swampish biome gives swamp water even when
        // the treated-water setting is on.
        if (isSwampishBiomeAtPos(world, hit)) {
            drawn = Water.swamp(1);
        } else {
            boolean treated_water = VfpConfig.getInstance().useTreatedWaterRecipes();
            // With treated water enabled, a block that fails the strict potable test yields dirty
            // water. With it disabled, every non-swamp source yields plain water.
            if (treated_water && !Fluids.IsWaterLike.potable_strict(world.m_8055_(hit))) {
                drawn = Water.dirty(1);
            } else {
                drawn = Water.plain(1);
            }
        }
        // The sound and the crafting note are issued for each filled result before it is returned.
        Effects.playBottleOfWaterScoopedUp(world, who);
        ItemSupport.noteItemCraftedNontraditionalMeans(who, world, drawn);
        return drawn;
    }

    /**
     * Forge fluid container support; a filled bottle replaces the
     * empty one, nothing is ever drained.
     */
    static final class FluidHandler extends FluidHandlerItemStack {
        
        private static final int CAPACITY = 250;
        private static final String _BIRCH_SAP = "birch_sap";
        /**
         * This is read once when the class loads. When it is false, honey and liquid XP skip their
         * vanilla-item branches in setFluid and fall through to the later checks.
         */
        private static final boolean USE_VANILLA_ITEMS = !VfpConfig.isExtendedFoodPantryPresent();
        
        FluidHandler(ItemStack bottle) {
            super(bottle, CAPACITY);
        }

        /**
         * Always reports empty, because a filled bottle becomes a different item rather than
         * holding fluid.
         */
        @Override public FluidStack getFluid() { return FluidStack.EMPTY; }
        
        private final boolean isWater(Fluid fluid, String fluidname) {
            boolean treated_water = VfpConfig.getInstance().useTreatedWaterRecipes();
            // Example: with treated water on, only potable fluids count, so Fluids.water() does
            // not. With it off, plain water, potable water and any fluid whose name passes
            // Fluids.isWater all qualify.
            return (treated_water) ? Fluids.isPotableWater(fluid) : fluid == Fluids.water() || fluid == Fluids.potable_water() || Fluids.isWater(fluidname); 
        }

        private final boolean isUnfilteredWater(Fluid fluid, String fluidname) {
            boolean treated_water = VfpConfig.getInstance().useTreatedWaterRecipes();
            // Example: with treated water on, Fluids.water() and a fluid named "rain_water" count
            // as unfiltered. With it off, only fluids matching the untreated water type count.
            return LiquidType.UNTREATED_WATER.matches(fluid) || (treated_water && (fluid == Fluids.water() || "rain_water".equals(fluidname)));
        }

        private final boolean isBirchSap(Fluid fluid, String fluidname) {
            return (ModIntegration.SUPERBLOCKS.belongsTo(fluid) && _BIRCH_SAP.equals(fluidname));
        }
        
        @Override
        public boolean canFillFluidType(FluidStack supplied) {
            boolean can;
            // A null from Fluids.sameOrNull rejects the stack outright. Jarable fluids are
            // accepted before any of the name checks run.
            if (Fluids.sameOrNull(supplied) != null) {
               if (PortionedItemStackFluidHandler.IS_JARABLE_FLUID.test(supplied)) {
                   can = true;
               } else {
                   Fluid fluid;
                   String fluidname = Fluids.name(fluid = supplied.getFluid());
                   if (isWater(fluid, fluidname)) {
                       can = true;
                   } else if (Fluids.isMilk(fluidname)) {
                       can = true;
                   } else if (Fluids.isCream(fluidname)) {
                       can = true;
                   } else if (Fluids.isHoney(fluidname) || Fluids.isSeedoil(fluidname)) {
                       can = true;
                   } else if (Fluids.isLiquidXp(fluidname)) {
                       can = true;
                   } else if (isBirchSap(fluid, fluidname)) {
                       can = true;
                   } else {
                       can = false;
                   }
               }
            } else {
                can = false;
            }
            return can;
        }

        @Override
        public boolean canDrainFluidType(FluidStack wanted) { return false; }

        @Override
        protected void setFluid(FluidStack supplied)  {
            final Fluid         fluid = supplied.getFluid();
            final String        fluidname = Fluids.name(fluid);
            // The branch order decides the result. Swamp water is tested first, and unfiltered
            // water before water, so with treated water on, plain Fluids.water() becomes dirty
            // water rather than plain water.
            if (fluidname.equals("swamp_water")) {
                container = Water.swamp(1);
            } else if (isUnfilteredWater(fluid, fluidname)) {
                container = Water.dirty(1);
            } else if (isWater(fluid, fluidname)) {
                container = Water.plain(1);
            } else if (Fluids.isMilk(fluidname)) {
                container = MilkDrink.plain(1);
            } else if (USE_VANILLA_ITEMS && Fluids.isHoney(fluidname)) {
                container = new ItemStack(Items.f_42787_);
            } else if (Fluids.isCream(fluidname)) {
                container = MilkDrink.heavy(1);
            } else if (USE_VANILLA_ITEMS && Fluids.isLiquidXp(fluidname)) {
                container = new ItemStack(Items.f_42612_);            
            } else if (isBirchSap(fluid, fluidname)) {
                container = Water.birch(1);
            } else if (PortionedItemStackFluidHandler.IS_JARABLE_FLUID.test(supplied)) {
                ItemStack          jar = ItemStacks.create(VfpObj.Bottle_obj);
                IFluidHandlerItem  jar_FH = ItemStacks.getFluidHandler(jar);
                if (jar_FH != null && jar_FH.fill(supplied, IFluidHandler.FluidAction.EXECUTE) >= CAPACITY) {
                    container = jar_FH.getContainer();
                }
            }
        }

        /**
         * This is a no-op, so nothing in this handler ever turns the container back into an empty
         * one.
         */
        @Override protected void setContainerToEmpty() {}
        
        @Override
        public FluidStack drain(FluidStack wanted, FluidAction action) {
            return FluidStack.EMPTY;
        }
        
        @Override
        public FluidStack drain(int wanted_amount, FluidAction action) {
            return FluidStack.EMPTY;
        }
        
        /** 
         * Fills a single bottle, taking exactly one bottle's worth of fluid.
         */
        @Override
        public int fill(FluidStack supplied, FluidAction action) {
            int result;
            // Filling needs a stack of exactly one bottle and at least 250 units. Example: 1000
            // units supplied gives a result of 250, and a simulated fill also returns 250 without
            // touching the container. Supplying 200 units gives 0.
            if ((container.m_41613_() == 1) && (supplied != null) && (supplied.getAmount() >= CAPACITY) 
                    && canFillFluidType(supplied)) {
                result = CAPACITY;
                if (action.execute()) {
                    // A copy trimmed to 250 is what gets passed to setFluid, so the caller's
                    // FluidStack is not changed here.
                    FluidStack    filled = supplied.copy();
                    filled.setAmount(result);
                    setFluid(filled);
                }
            } else {
                result = 0;
            }
            return result;
        }
        
    }
    
    /**
     * @see FluidHandler
     **/
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag initialData) {
        // Each call wraps the given stack in a new handler, and initialData is not read.
        return new FluidHandler(stack);
    }
}
