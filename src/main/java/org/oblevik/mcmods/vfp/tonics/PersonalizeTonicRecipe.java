/*
 * Relabels a potion-like drink with the text of a named name tag and can also recolour it.
 * Building the result needs exactly one name tag and one drink in the grid. It splits the tag's
 * text at its first pipe into a colour word and a label, then returns a copy of the drink carrying
 * the new colour and name. The remaining-items step hands back the first name tag, so the tag is
 * not used up.
 */
package org.oblevik.mcmods.vfp.tonics;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.lib.Strings;
import org.oblevik.mcmods.lib.api.Color;
import org.oblevik.mcmods.lib.recipes.ShapelessRecipeWrapping;
import org.oblevik.mcmods.vfp.ModInfo;

/**
 * Special recipe for renaming potion-like drinks.
 * <p>
 * Just add one drink and one named name tag. Color can be changed as well
 * as name (separate them by a pipe symbol, so e.g. "blue|bobbins" would
 * yield a color of blue with the name bobbins).
 */
public class PersonalizeTonicRecipe extends ShapelessRecipeWrapping {

    public static final String NAME = ModInfo.rstring("relabel_tonic_shapeless");
    public static final ShapelessRecipeWrapping.Serializer<PersonalizeTonicRecipe> SERIALIZER = new ShapelessRecipeWrapping.Serializer<>(PersonalizeTonicRecipe::new);
    PersonalizeTonicRecipe(ShapelessRecipe template) { super(template); }

    @Override public RecipeSerializer<?> m_7707_() { return SERIALIZER; }

    /**
     * Returns null when Color.getsimple knows no colour for the word, which leaves the drink's
     * colour unchanged.
     */
    private Integer getColorRgb(String from) {
        final Color c = Color.getsimple(from);
        return c!=null? Integer.valueOf(c.color()): null;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer grid) {
        ItemStack out = ItemStack.f_41583_;
        ItemStack to_rename = null;
        ItemStack name_tag = null;
        for(int i=0; i<grid.m_6643_(); ++i) {
            final ItemStack stack = grid.m_8020_(i);
            if (stack.m_41619_())
                continue;
            // A duplicate name tag or a duplicate drink ends the scan with the empty result; other
            // non-empty items are ignored here.
            if (stack.m_41720_()==Items.f_42656_) {
                if (name_tag!=null)
                    return out;
                name_tag = stack;
            } else if (Potions.isap(stack, true)) {
                if (to_rename!=null)
                    return out;
                to_rename = stack;
            }
        }
        // A name tag without a custom name yields nothing.
        if (to_rename!=null && name_tag!=null && name_tag.m_41788_()) {
            Integer color_num = null;
            String detailstring = name_tag.m_41786_().m_6111_().trim();
            // For example, "blue|bobbins" gives j=4, a colour from "blue" and the label "bobbins".
            // "|bobbins" gives j=0, which drops the pipe and sets no colour. With no pipe, j=-1
            // and the whole text is the label. Only the first pipe splits, so "a|b|c" gives the
            // colour word "a" and the label "b|c".
            int j = detailstring.indexOf('|');
            if (j>0) {
                color_num = getColorRgb(detailstring.substring(0, j).toLowerCase());
                detailstring = detailstring.substring(j+1);
            } else if (j==0) {
                detailstring = detailstring.substring(j+1);
            }
            out = ItemStacks.copy1(to_rename);
            if (color_num!=null) {
                ItemStacks.getOrCreateData(out).m_128405_(SharedGlue.CUSTOM_POTION_COLOR_TAGNAME(), color_num);
            }
            // An empty label, for example from "blue|", keeps the drink's existing name and only
            // changes the colour.
            if (!detailstring.isEmpty()) {
                out.m_41714_(Strings.text(detailstring));
            }
        }
        return out;
    }
    
    // name tag remains for reuse
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) {
        // Every slot starts empty, so the drink is consumed; only the first name tag found is
        // given back, and the loop stops there.
        final NonNullList<ItemStack> out = SharedGlue.emptyNonNullItemStackList(grid.m_6643_());
        for (int i=0; i<grid.m_6643_(); ++i) {
            final ItemStack in = grid.m_8020_(i);
            if (!in.m_41619_() && in.m_41720_()==Items.f_42656_) {
                out.set(i, ItemStacks.copy1(in));
                break;
            }            
        }
        return out;
    }

    @Override public NonNullList m_7457_(Container container) { return getRemainingItems((CraftingContainer)container); }
}
