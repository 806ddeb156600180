package org.oblevik.mcmods.vfp.core.crafting;

import com.google.gson.JsonObject;

import javax.annotation.Nonnull;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import org.oblevik.mcmods.vfp.common.MinecraftGlue;

/**
 * Prevents the 'return containers' default for recipe crafts by making the callback
 * for remaining inventory empty (all items consumed).
 */
public final class NoLeftoversShapelessOreRecipe extends LegacyShapelessOreRecipe {
    
    /**
     * This extends LegacyShapelessOreRecipe, so matching keeps the per-slot fallback as well.
     */
    public NoLeftoversShapelessOreRecipe(String group, @Nonnull ItemStack result, Object... recipe) {
        super(group, result, recipe);
    }

    /*IMPL*/ NoLeftoversShapelessOreRecipe(ShapelessOreRecipe template) {
        // Always ungrouped; the template's input and result go straight to the protected
        // constructor.
        super(null, template.func_192400_c(), template.func_77571_b());
    }

    /**
     * Empty! All materials are consumed!
     */
    @Override public NonNullList<ItemStack> func_179532_b(InventoryCrafting grid) {
        // One empty entry per grid slot, so crafting consumes every item.
        return MinecraftGlue.emptyNonNullItemStackList(grid.func_70302_i_());
    }

    /**
     * Builds the recipe from its JSON definition.
     */
    public static final class Factory implements IRecipeFactory {
        @Override public IRecipe parse(final JsonContext context, final JsonObject json) {
            // Any group in the JSON is not carried over, unlike LegacyShapelessOreRecipe.Factory.
            ShapelessOreRecipe impl=ShapelessOreRecipe.factory(context, json);
            return new NoLeftoversShapelessOreRecipe(impl);
        }
    }
}
