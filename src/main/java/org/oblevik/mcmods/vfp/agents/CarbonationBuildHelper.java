/*
 * Creates the carbonation additives: natron and trona crystals, a natron ingot, ore blocks for
 * both minerals, baking soda and a pantry block that stores it. Only makeObjects is overridden
 * here; the other build phases come from VfpBuildHelperSupport. AgentsBuildHelper calls this
 * method partway through its own makeObjects.
 */
package org.oblevik.mcmods.vfp.agents;

import net.minecraft.world.level.block.Blocks;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpOreBlock;
import org.oblevik.mcmods.vfp.common.VfpPantryBlock;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

/**
 * Helper for carbonation related additives: natron, trona, natron ore, trona ore, baking soda...
 */
final class CarbonationBuildHelper extends VfpBuildHelperSupport {

    @Override
    protected String categoryName() { return "Carbonation"; }

    @Override
    public void makeObjects(IModRuntime runtime) {
        // ore blocks and their components (ingots etc)
        VfpObj.Natron_Crystals_obj = VfpBuilder.newItem(VfpOid.Natron_Crystals);
        VfpObj.Natron_Ingot_obj = VfpBuilder.newStorageItem(VfpOid.Natron_Ingot);
        VfpObj.Natron_OreBlock_obj = new VfpOreBlock(VfpOid.Natron_Ore, Blocks.f_50069_, 1).autoregister();
        VfpObj.Trona_Crystals_obj = VfpBuilder.newItem(VfpOid.Trona_Crystals);
        VfpObj.Trona_OreBlock_obj = new VfpOreBlock(VfpOid.Trona_Ore, Blocks.f_50069_, 5).autoregister();
        // simple additives (leavening type)
        VfpObj.Baking_Soda_obj = VfpBuilder.newAdditive(VfpOid.Baking_Soda);
        // The baking soda item must be created first, because the pantry block is built around it.
        VfpObj.Baking_Soda_Pantry_Block_obj = new VfpPantryBlock(VfpOid.Baking_Soda_Pantry_Block, Blocks.f_49992_, VfpObj.Baking_Soda_obj).autoregister();
    }
}
