/*
 * A variant that keeps its own metadata value apart from the index it passes to the parent, and
 * reports it through metadata().
 */
package org.oblevik.mcmods.vfp.common;

import net.minecraft.world.item.CreativeModeTab;

/**
 * A variant made on the fly for one item, with an explicit index and metadata.
 */
public class VfpTransientVariant extends VfpVariant {

    /**
     * A null max stack means a VfpPantryMultiItem built on this variant skips setMaxStackSize.
     */
    public VfpTransientVariant(int index, int meta, String fmlid, LikeFood food, Object other, CreativeModeTab tab) {
        super(index, fmlid, food, null, null, other, tab);
        _meta = meta;
    }

    public VfpTransientVariant(int index, int meta, String fmlid, LikeFood food, VfpCapacity cap, Integer maxstack, Object other, CreativeModeTab tab) {
        super(index, fmlid, food, cap, maxstack, other, tab);
        _meta = meta;
    }

    /**
     * Index and metadata both take meta, so meta 3 gives index 3 and metadata 3.
     */
    public VfpTransientVariant(int meta, String name, LikeFood food, Object other, CreativeModeTab tab) {
        this(meta, meta, name, food, other, tab);
    }

    @Override
    public int metadata() { return _meta; }

    private final int _meta;
}
