// Stand-in for the support library's BlockSupport: block property helpers.
package org.oblevik.mcmods.lib.impl.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public final class BlockSupport {
    /** The properties of a block of the material, as hard to break as the template block. */
    public static BlockBehaviour.Properties blockproperties(Block template, Material material) {
        return BlockBehaviour.Properties.m_60939_(material).m_60978_(template.m_49966_().m_60800_(null, null));
    }

    private BlockSupport() { }
}
