package org.oblevik.mcmods.vfp.common;

import java.util.function.BooleanSupplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.oblevik.mcmods.lib.ItemStackDef;
import org.oblevik.mcmods.lib.RID;

/**
 * A named flavouring or ingredient of a family of foods, with an id within the family and the
 * item (or tag) it is made from.
 */
public class Ingredient implements Named {

    public Ingredient(String name, int id, ItemStackDef primary, int count) {
        _name=name;
        _id=id;
        _primary=primary;
        _count=count;
    }

    public Ingredient(String name, int id, ItemStackDef primary) {
        this(name, id, primary, primary.count());
    }

    public Ingredient(String name, int id, String primaryTagOrId) {
        this(name, id, new ItemStackDef(primaryTagOrId));
    }

    /**
     * An ingredient of count items of the tag or id that yields so many.
     */
    public Ingredient(String name, int id, String primaryTagOrId, int count, int yield) {
        this(name, id, new ItemStackDef(primaryTagOrId), count);
        _yield=yield;
    }

    @Override
    public String name() { return _name; }

    public int id() { return _id; }

    public int attributes() { return _attributes; }

    public void attributes(int attributes) { _attributes=attributes; }

    public boolean isEnabled() { return _enabled.getAsBoolean(); }

    public void setEnabled(BooleanSupplier enabled) { _enabled=enabled; }

    /**
     * True where what it is made from is defined: an item, or a tag with members or a registered
     * item id. Asked each time, as tags load only with the data files.
     */
    private boolean isSourceDefined() {
        String tagOrId=_primary.tagOrId();
        if (tagOrId==null) return true;
        ResourceLocation id=ResourceLocation.m_135820_(tagOrId);
        return RID.isIngredientDefined(tagOrId) || (id!=null && ForgeRegistries.ITEMS.containsKey(id));
    }

    /**
     * True for an ingredient that stands in for none.
     */
    public boolean isPlaceholder() { return _primary.isUnused(); }

    private final String _name;
    private final int _id;
    private final ItemStackDef _primary;
    private final int _count;
    private int _yield=1;
    private int _attributes;
    /** Follows its source until setEnabled says otherwise. */
    private BooleanSupplier _enabled=this::isSourceDefined;
}
