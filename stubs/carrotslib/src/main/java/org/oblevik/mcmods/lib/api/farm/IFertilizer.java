// Stand-in for the support library's IFertilizer: an item that makes crops grow, and what it does to the soil.
package org.oblevik.mcmods.lib.api.farm;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BonemealableBlock;

import org.oblevik.mcmods.lib.BlockXyz;
import org.oblevik.mcmods.lib.LibInfo;
import org.oblevik.mcmods.lib.RID;

public interface IFertilizer {
    /** The name the fertilizer goes by in general use: the field of its general strength in its data. */
    default String getFertilizerGeneralUseName(ItemStack fertilizer) { return LibInfo.MOD_ID() + ":fertilizer"; }

    /** How much the fertilizer works the soil's structure: a fertilizer feeds the soil and does not till it (0). */
    default int defaultTilth(TendingContext use) { return 0; }

    /** True for a fertilizer richer than plain: it feeds the soil's life as well. */
    default boolean isEnriched(ItemStack fertilizer) { return false; }

    /** True for a fertilizer meant for particular uses only. */
    default boolean isSpecialized() { return false; }

    /** True for a fertilizer applied as bone meal is; a specialized one goes to a custom applicator where one is set. */
    default boolean isTraditionalFertilizer() { return !isSpecialized(); }

    /** True where the block takes fertilizer: bone meal grows it, or it is tagged as growing with fertilizer. */
    default boolean isFertilizable(BlockXyz hit) {
        return hit.state().m_60734_() instanceof BonemealableBlock || hit.state().m_204336_(RID.Tags.OTHER_BONEMEALABLE);
    }

    /** True where the fertilizer only prepares the ground: the block there takes no fertilizer itself. */
    default boolean isPrepOnly(BlockXyz hit) { return !isFertilizable(hit); }
}
