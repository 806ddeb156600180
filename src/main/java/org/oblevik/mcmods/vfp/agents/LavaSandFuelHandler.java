package org.oblevik.mcmods.vfp.agents;

import net.minecraft.world.item.Item;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * Lava sand burns as furnace fuel: a portion as long as a blaze rod, a pack as nine portions and a
 * block as nine packs.
 */
final class LavaSandFuelHandler {

    /**
     * Ticks a portion of lava sand burns.
     */
    static final int PORTION_BURN_TIME = 2400;

    @SubscribeEvent
    public void onFurnaceFuelBurnTime(FurnaceFuelBurnTimeEvent event) {
        final Item fuel = event.getItemStack().m_41720_();
        if (fuel == VfpObj.Lava_Sand_Portion_obj) {
            event.setBurnTime(PORTION_BURN_TIME);
        } else if (fuel == VfpObj.Lava_Sand_Pack_obj) {
            event.setBurnTime(PORTION_BURN_TIME * 9);
        } else if (fuel == VfpObj.Lava_Sand_BlockItem_obj) {
            event.setBurnTime(PORTION_BURN_TIME * 81);
        }
    }
}
