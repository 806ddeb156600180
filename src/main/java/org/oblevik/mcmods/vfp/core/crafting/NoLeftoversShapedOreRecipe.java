package org.oblevik.mcmods.vfp.core.crafting;

import com.google.gson.JsonObject;

import javax.annotation.Nonnull;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.oblevik.mcmods.vfp.common.MinecraftGlue;

/**
 * Prevents the 'return containers' default for recipe crafts by making the callback
 * for remaining inventory empty (all items consumed).
 */
public final class NoLeftoversShapedOreRecipe extends ShapedOreRecipe {
    
    public NoLeftoversShapedOreRecipe(ResourceLocation group, @Nonnull ItemStack result, Object... recipe) {
        super(group, result, recipe);
    }

    /*IMPL*/ NoLeftoversShapedOreRecipe(ShapedOreRecipe template) {
        // The group is always null here, so a group given in the JSON is not kept.
        super(null, template.func_77571_b(), MinecraftGlue.JR.primerFrom(template));
    }

    /**
     * Empty! All materials are consumed!
     */
    @Override public NonNullList<ItemStack> func_179532_b(InventoryCrafting grid) {
        // Every entry is empty, so no item is handed back after a craft and all materials are used
        // up.
        return MinecraftGlue.emptyNonNullItemStackList(grid.func_70302_i_());
    }

    /**
     * Builds the recipe from its JSON definition.
     */
    public static final class Factory implements IRecipeFactory {
        @Override public IRecipe parse(final JsonContext context, final JsonObject json) {
            // Forge's shaped parser reads the JSON; only its result and the primerFrom input are
            // carried over.
            ShapedOreRecipe impl=ShapedOreRecipe.factory(context, json);
            return new NoLeftoversShapedOreRecipe(impl);
        }
    }
}
