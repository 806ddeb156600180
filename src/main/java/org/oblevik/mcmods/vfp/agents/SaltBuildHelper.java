package org.oblevik.mcmods.vfp.agents;

import net.minecraft.world.level.block.Blocks;

import org.oblevik.mcmods.lib.api.mod.IModRuntime;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpOid;
import org.oblevik.mcmods.vfp.common.VfpOreBlock;
import org.oblevik.mcmods.vfp.runtime.VfpBuildHelperSupport;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;

/**
 * Helper for rock salt: its crystals and the ores, in stone and in netherrack, that hold them.
 */
final class SaltBuildHelper extends VfpBuildHelperSupport {

    @Override
    protected String categoryName() { return "Salt"; }

    /**
     * The crystals are made before the ore blocks.
     */
    @Override
    public void makeObjects(IModRuntime runtime) {
        VfpObj.RockSalt_Crystals_obj = VfpBuilder.newItem(VfpOid.RockSalt_Crystals);
        VfpObj.RockSalt_OreBlock_obj = new VfpOreBlock(VfpOid.RockSalt_Ore, Blocks.f_50069_, 1).autoregister();
        VfpObj.Nether_RockSalt_OreBlock_obj = new VfpOreBlock(VfpOid.Nether_RockSalt_Ore, Blocks.f_50134_, 2).autoregister();
    }
}
