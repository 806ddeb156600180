package org.oblevik.mcmods.vfp.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * The game objects that the build helpers make, one static field each.
 */
public final class VfpObj {

    /**
     * Sample stacks made while the mod starts up; dropped once it has fully started.
     */
    public static final List<ItemStack> itemInstances = new ArrayList<>();

    private VfpObj() { }
}
