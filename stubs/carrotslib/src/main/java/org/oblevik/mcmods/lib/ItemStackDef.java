// Stand-in for the support library's ItemStackDef: describes a stack of an item, or an ingredient tag or id.
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

import net.minecraft.world.level.ItemLike;

public final class ItemStackDef {
    /** The placeholder for "no ingredient". */
    public static final ItemStackDef UNUSED = new ItemStackDef((ItemLike) null);

    private final ItemLike _item;
    private final int _count;
    private final String _tagOrId;

    public ItemStackDef(@Nullable ItemLike item) { this(item, 1); }

    public ItemStackDef(@Nullable ItemLike item, int count) {
        _item = item;
        _count = count;
        _tagOrId = null;
    }

    /** An ingredient tag ("ingredients/sweeteners") or item id. */
    public ItemStackDef(String tagOrId) {
        _item = null;
        _count = 1;
        _tagOrId = tagOrId;
    }

    @Nullable
    public ItemLike item() { return _item; }

    public int count() { return _count; }

    @Nullable
    public String tagOrId() { return _tagOrId; }

    public boolean isUnused() { return _item == null && _tagOrId == null; }
}
