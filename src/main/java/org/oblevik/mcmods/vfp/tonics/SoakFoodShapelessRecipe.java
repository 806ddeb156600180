/*
 * Turns one potion source plus one or more matching items into copies of those items carrying
 * shares of the potion's effects. getCraftedSoakedFood does this work for both this recipe and the
 * shaped one. It does nothing unless the config allows moonshine mixing. It scans the grid for the
 * pieces, splits the effects by the number of soaked items and picks what becomes the output.
 * Leftovers come from BasicTonicRecipe.
 */
package org.oblevik.mcmods.vfp.tonics;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.recipes.ShapelessRecipeWrapping;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * Shapeless recipe for potion-soaked foods; gelatin balls become
 * {@link BootlegGelo bootleg gelos}.
 * <p>
 * Also holds the crafting logic shared with {@link SoakFoodShapedRecipe}.
 */
public class SoakFoodShapelessRecipe extends ShapelessRecipeWrapping {

    public static final String NAME = ModInfo.rstring("potion_soaked_shapeless");
    public static final ShapelessRecipeWrapping.Serializer<SoakFoodShapelessRecipe> SERIALIZER = new ShapelessRecipeWrapping.Serializer<>(SoakFoodShapelessRecipe::new);
    SoakFoodShapelessRecipe(ShapelessRecipe from) { super(from); }

    @Override
    public RecipeSerializer<?> m_7707_() { return SERIALIZER; }

    public NonNullList<ItemStack> getRemainingItems(final CraftingContainer grid) {
        return BasicTonicRecipe.getRemainingIncludingEmptyGlassBottles(grid); 
    }    

    @Override
    public ItemStack m_5874_(final CraftingContainer grid) {
        return getCraftedSoakedFood(grid, m_8043_());
    }

    // shared common workhorse routine
    
    static final ItemStack getCraftedSoakedFood(final CraftingContainer grid, final ItemStack recipe_output) {
        ItemStack out = ItemStack.f_41583_;
        // With moonshine mixing switched off in the config, nothing crafts.
        if (!VfpConfig.getInstance().allowMoonshineMixing())
            return out;
        ItemStack item_prototoype = null;
        int n_spread = 0;
        ItemStack potionsource = null;
        boolean use_result = false;
        for(int i=0; i<grid.m_6643_(); ++i) {
            final ItemStack next = grid.m_8020_(i);
            if (ItemStacks.isEmpty(next))
                continue;
            // first run over the inputs for recipe bits: potion source and soakee
            if (TonicDrink.isa(next) || Potions.isap(next, true)) {
                if (potionsource!=null)
                    return out;
                potionsource = next;
            } else if (RID.matches(next, "nuggets/gold", Items.f_42587_)) {
                use_result = true;
            } else {
                // Any other item is a soakee. It must not itself be a potion, must match the first
                // soakee when counts and tags are ignored, and may appear more than once only if
                // it is stackable.
                if (Potions.isa(next, true))
                    return out;
                if (item_prototoype==null) {
                    item_prototoype = next;
                } else if (!ItemStacks.areEqualIgnoreAmountsAndTags(next, item_prototoype)) {
                    return out;
                }
                ++n_spread;
                if (n_spread>1 && !item_prototoype.m_41753_())
                    return out;
            }
        }
        if (potionsource!=null && item_prototoype!=null) {
            List<MobEffectInstance> effects = Potions.getEffects(potionsource, true);
            if (!effects.isEmpty()) {
                // The nugget variant crafts only from a single soakee and a non-empty recipe
                // output.
                if (use_result && (n_spread>1 || ItemStacks.isEmpty(recipe_output)))
                    return out;
                effects = CompositeTonicRecipe.splitEffects(effects, n_spread);
                // An empty list from CompositeTonicRecipe.splitEffects for n_spread shares means
                // there is no result.
                if (effects.isEmpty())
                    return out;
                if (use_result) {
                    out = ItemStacks.copy1(recipe_output);
                    PotionUtils.m_43552_(out, effects);
                } else if (item_prototoype.m_41720_()==VfpObj.Gelatin_Ball_obj) {
                    out = BootlegGelo.create(potionsource, effects);
                } else {
                    out = ItemStacks.copy1(item_prototoype);
                    PotionUtils.m_43552_(out, effects);
                }
                // The output count equals the number of soakees; for example, three matching
                // stackable items give a stack of three, and the nugget variant always gives one.
                out.m_41764_(n_spread);
            }
        }
        return out;
    }

    @Override
    public NonNullList m_7457_(Container container) { return getRemainingItems((CraftingContainer)container); }
}
