package org.oblevik.mcmods.vfp.common;

import javax.annotation.Nonnull;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.oblevik.mcmods.lib.ItemStackDef;

/**
 * Base of the mod's pantry blocks: a block that stores one constituent item, registered with its
 * block item under its profile's id.
 */
public class VfpPantryBlock extends Block {

    public VfpPantryBlock(final @Nonnull VfpProfile profile, final Block template, final Item constituent) {
        this(profile, BlockBehaviour.Properties.m_60926_(template), new ItemStackDef(constituent));
    }

    public VfpPantryBlock(final @Nonnull VfpProfile profile, final BlockBehaviour.Properties bp, final ItemStackDef constituent) {
        super(bp);
        _profile=profile;
        _constituent=constituent;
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
    /**
     * What the block stores.
     */
    protected final ItemStackDef _constituent;
}
