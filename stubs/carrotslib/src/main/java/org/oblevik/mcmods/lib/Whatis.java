// Stand-in for the support library's Whatis: what kind of block a block state is.
package org.oblevik.mcmods.lib;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public final class Whatis {
    /** True for a mushroom plant: its id ends in "mushroom" (mushroom blocks and stems do not). */
    public static boolean isMushroom(BlockState state) { return idEndsWith(state, "mushroom"); }

    /** True for a block that is likely a sapling: its id ends in "sapling". */
    public static boolean isLikelySapling(BlockState state) { return idEndsWith(state, "sapling"); }

    /** True for a cobweb: its id ends in "cobweb". */
    public static boolean isCobweb(BlockState state) { return idEndsWith(state, "cobweb"); }

    /** True for the stem of a huge fungus: its id ends in "_stem", and it is no mushroom stem. */
    public static boolean isLargeFungusStemBlock(BlockState state) { return idEndsWith(state, "_stem") && !idEndsWith(state, "mushroom_stem"); }

    private static boolean idEndsWith(BlockState state, String end) {
        ResourceLocation id = state.m_60734_().getRegistryName();
        return id != null && id.m_135815_().endsWith(end);
    }

    private Whatis() { }
}
