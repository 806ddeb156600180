package org.oblevik.mcmods.vfp.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.oblevik.mcmods.lib.capability.ITemperatureChangeable;

/**
 * A food or drink that can be heated.
 */
public interface IReheatable extends ITemperatureChangeable {

    /**
     * Samples of every reheatable item, gathered while the mod starts up.
     */
    List<ItemStack> REHEATABLES = new ArrayList<>();
}
