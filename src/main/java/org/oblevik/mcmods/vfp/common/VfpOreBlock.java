package org.oblevik.mcmods.vfp.common;

import javax.annotation.Nonnull;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.OreBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Base of the mod's ore blocks: an ore made like its template block, which gives from none up to
 * its most experience when mined, registered with its block item under its profile's id.
 */
public class VfpOreBlock extends OreBlock {

    public VfpOreBlock(final @Nonnull VfpProfile profile, final Block template, final int maxXp) {
        super(BlockBehaviour.Properties.m_60926_(template), UniformInt.m_146622_(0, maxXp));
        _profile=profile;
    }

    /**
     * Registers this block and its block item under its profile's id.
     */
    @SuppressWarnings("unchecked")
    public <T extends Block> T autoregister() {
        VfpUtils.autoregisterBlock(this, _profile);
        return (T)this;
    }

    protected final VfpProfile _profile;
}
