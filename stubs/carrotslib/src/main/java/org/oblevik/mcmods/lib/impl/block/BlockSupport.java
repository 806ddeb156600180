// Stand-in for the support library's BlockSupport: block property helpers.
package org.oblevik.mcmods.lib.impl.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public final class BlockSupport {
    /** The properties of a template block, of another material (the stand-in's blocks keep none but collision). */
    public static BlockBehaviour.Properties blockproperties(Block template, Material material) {
        return BlockBehaviour.Properties.m_60926_(template);
    }

    private BlockSupport() { }
}
