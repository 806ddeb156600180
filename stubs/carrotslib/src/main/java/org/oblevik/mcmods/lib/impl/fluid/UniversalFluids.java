// Stand-in for the support library's UniversalFluids: its bucket of potable water, which can be heated.
package org.oblevik.mcmods.lib.impl.fluid;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.oblevik.mcmods.lib.LibInfo;
import org.oblevik.mcmods.lib.capability.ITemperatureChangeable;

public final class UniversalFluids {
    /** A bucket of potable water, registered with the library's objects; the bucket comes back after crafting. */
    public static final Item POTABLE_WATER_BUCKET = new PotableWaterBucket().setRegistryName(LibInfo.r("potable_water_bucket"));

    private static final class PotableWaterBucket extends Item implements ITemperatureChangeable {
        PotableWaterBucket() { super(new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)); }

        @Override
        public boolean canPlayerHeat(ItemStack bucket) { return true; }
    }

    private UniversalFluids() { }
}
