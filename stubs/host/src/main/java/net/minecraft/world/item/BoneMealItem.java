// Stand-in for Minecraft's BoneMealItem: bone meal and its growing of plants.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) { super(properties); }

    /** growWaterPlant: grows sea plants in water at a position; the stand-in has no fluids, so none grow */
    public static boolean m_40631_(ItemStack stack, Level level, BlockPos pos, @Nullable Direction side) { return false; }
}
