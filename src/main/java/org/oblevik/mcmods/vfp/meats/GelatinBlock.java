/*
 * Builds its block properties in a static helper and overrides one client-only neighbour check so
 * that it answers true whenever the neighbouring state matches this block.
 */
package org.oblevik.mcmods.vfp.meats;

import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.oblevik.mcmods.lib.ItemStackDef;
import org.oblevik.mcmods.lib.Materials;
import org.oblevik.mcmods.lib.impl.block.BlockSupport;
import org.oblevik.mcmods.vfp.common.VfpPantryBlock;
import org.oblevik.mcmods.vfp.common.VfpProfile;

/**
 * Non-solid-blocking block of gelatin; faces between neighbouring gelatin blocks are not drawn.
 */
public class GelatinBlock extends VfpPantryBlock {
    
    /**
     * Kept static because the properties are needed as an argument to super(...), before the
     * instance exists. It starts from Material.f_76313_, adds notSolidBlocking, and passes the
     * result with Blocks.f_50374_ to BlockSupport.blockproperties.
     */
    private static BlockBehaviour.Properties gelproperties() {
        Material m = new Materials.BetterBuilder(Material.f_76313_,null).notSolidBlocking().m_76359_();
        return BlockSupport.blockproperties(Blocks.f_50374_,m);
    }

    public GelatinBlock(VfpProfile profile,Item constituent) {
        super(profile,gelproperties(),new ItemStackDef(constituent));
        autoregister();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean m_6104_(BlockState thisstate,BlockState nextstate,Direction side) {
        // True when nextstate.m_60713_(this) holds; every other neighbour gets the inherited
        // answer. The method is marked client-only, so Forge leaves it out of dedicated-server
        // runs.
        return (nextstate.m_60713_(this)) ? true : super.m_6104_(thisstate,nextstate,side);
    }
}
