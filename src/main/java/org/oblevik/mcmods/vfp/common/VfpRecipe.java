package org.oblevik.mcmods.vfp.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.CustomRecipe;

import org.oblevik.mcmods.lib.SharedGlue;

public abstract class VfpRecipe extends CustomRecipe {

    protected VfpRecipe(ResourceLocation rloc) {
        super(rloc);
    }

    /**
     * Answers flag if the grid size is sufficient. When <i>diffw</i> is set only the
     * total number of grid slots is checked; otherwise both width and height must
     * each be at least the grid side length.
     */
    @SuppressWarnings("SameParameterValue")
    protected boolean canFitPlayerGrid(int w, int h, boolean diffw) {
        // This is an area test only: a grid with enough slots passes even when one side is shorter
        // than the grid side length, such as a single long row.
        if (diffw) return (w * h) >= SharedGlue.PLAYER_CRAFT_GRID_SIZE();
        return w >= SharedGlue.PLAYER_CRAFT_GRID_SIDE() && h >= SharedGlue.PLAYER_CRAFT_GRID_SIDE();
    }

    /**
     * Same rule as canFitPlayerGrid, checked against the common table grid's size and side.
     */
    protected boolean canFitCommonTableGrid(int w, int h, boolean diffw) {
        if (diffw) return (w * h) >= SharedGlue.TABLE_CRAFT_GRID_SIZE();
        return w >= SharedGlue.TABLE_CRAFT_GRID_SIDE() && h >= SharedGlue.TABLE_CRAFT_GRID_SIDE();
    }

}
