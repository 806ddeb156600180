/*
 * Adds a fallback to the inherited shapeless ore-recipe check. When the inherited func_77569_a
 * rejects a grid, the grid is matched slot by slot against a shrinking copy of the ingredient
 * list. The nested factory parses a plain ShapelessOreRecipe from JSON and copies it into this
 * class.
 */
package org.oblevik.mcmods.vfp.core.crafting;

import com.google.gson.JsonObject;

import java.util.Iterator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Overrides the default logic for checking if a shapeless
 * recipe matches an inventory: when the default check fails,
 * falls back to matching each filled slot against the remaining
 * ingredients one by one.
 */
public class LegacyShapelessOreRecipe extends ShapelessOreRecipe {

    public LegacyShapelessOreRecipe(String group, @Nonnull ItemStack result, Object... recipe) {
        super(group == null ? null : new ResourceLocation("vanillafoodpantry", group), result, recipe);
    }

    public LegacyShapelessOreRecipe(String group, ShapelessOreRecipe template) {
        // Rebuilds the recipe from the template's func_192400_c and func_77571_b values, so the
        // template's own group is dropped in favour of the given one.
        super(((group==null)? null : new ResourceLocation("vanillafoodpantry", group)), template.func_192400_c(), template.func_77571_b());
    }

    protected LegacyShapelessOreRecipe(@Nullable ResourceLocation group, NonNullList<Ingredient> input, @Nonnull ItemStack result) {
        super(group, input, result);
    }

    @Override
    public boolean func_77569_a(InventoryCrafting grid, World world) {
        boolean m=super.func_77569_a(grid, world);
        // The fallback runs only when the inherited check fails, so grids the parent accepts never
        // reach it.
        if(m==false) m=old_matches_only_if_you_have_to(grid, world);
        return m;
    }

    private boolean old_matches_only_if_you_have_to(InventoryCrafting grid, World world) {
        // Works on a separate list, so removing matched entries leaves the recipe's own input list
        // intact.
        NonNullList<Ingredient> required = NonNullList.func_191196_a();
        required.addAll(input);
        for (int i = 0; i < grid.func_70302_i_(); ++i) {
            ItemStack slot = grid.func_70301_a(i);
            if (!slot.func_190926_b()) {
                boolean inRecipe = false;
                Iterator<Ingredient> req = required.iterator();
                // Each slot that passes the check above uses up the first remaining ingredient it
                // satisfies, so a repeated item needs a repeated ingredient. For the ingredients
                // egg, egg, milk, a grid of egg, milk, egg empties the list, while egg, egg, egg
                // fails at the third egg.
                while (req.hasNext()) {
                    if (req.next().apply(slot)) {
                        inRecipe = true;
                        req.remove();
                        break;
                    }
                }
                // A single slot with no remaining match ends the search at once.
                if (!inRecipe) return false;
            }
        }
        // Returns true only when every ingredient was used, so a grid with too few items also
        // fails.
        return required.isEmpty();
    }

    /**
     * Builds the recipe from its JSON definition.
     */
    public static final class Factory implements IRecipeFactory {
        @Override public IRecipe parse(final JsonContext context, final JsonObject json) {
            final String group=JsonUtils.func_151219_a(json, "group", null);
            // The group read above replaces whatever group the parsed recipe carries.
            ShapelessOreRecipe impl=ShapelessOreRecipe.factory(context, json);
            return new LegacyShapelessOreRecipe(group, impl);
        }
    }
}
