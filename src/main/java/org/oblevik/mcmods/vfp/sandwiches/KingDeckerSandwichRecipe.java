/*
 * Shaped recipe wrapper that merges decker sandwiches into a larger one. m_5874_ adds up the food
 * value of each food in the grid and stops early once a limit is crossed. Only if every slot
 * passes does it hand the grid to DeckerSandwich.kingme.
 */
package org.oblevik.mcmods.vfp.sandwiches;

import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.oblevik.mcmods.lib.impl.item.FoodItemBase;
import org.oblevik.mcmods.lib.recipes.JR;
import org.oblevik.mcmods.lib.recipes.ShapedRecipeWrapping;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.LikeFood;

// ===========================================================================
// Recipe for combining decker sandwiches together; an oversized decker or a
// combined food value at or above the 'megawich' limit yields nothing.
// 
public class KingDeckerSandwichRecipe extends ShapedRecipeWrapping {

    public static final String NAME = ModInfo.rstring("kingme_decker_shaped");
    /**
     * The serializer wraps each parsed ShapedRecipe in this class through the constructor
     * reference.
     */
    public static final Serializer<KingDeckerSandwichRecipe> SERIALIZER = new Serializer<>(KingDeckerSandwichRecipe::new);
    /**
     * Upper bound for one input sandwich: a base decker plus one typical portion.
     */
    private static final int _MAX_DECKER_FOOD_VALUE = LikeFood.BASE_DECKER.healAmount() + LikeFood.TYPICAL_FOOD_PORTION.healAmount();
    /**
     * The combined total must stay below a towering megawich plus a base decker.
     */
    private static final int _MAX_KINGME_FOOD_VALUE = LikeFood.TOWERING_MEGAWICH.healAmount() + LikeFood.BASE_DECKER.healAmount();
    
    KingDeckerSandwichRecipe(ShapedRecipe from) { super(from); }

    @Override
    public RecipeSerializer<?> m_7707_() { return SERIALIZER; }

    @Override
    public ItemStack m_8043_() { return ItemStack.f_41583_; }

    @Override
    public boolean m_5598_() { return true; }

    @Override
    public ItemStack m_5874_(CraftingContainer grid) {
        int foodTotal = 0;
        for (int N = grid.m_6643_(), i = 0; i<N; ++i) {
            ItemStack stack = grid.m_8020_(i);
            // Slots whose item does not convert to a food add nothing to the total.
            Item food = FoodItemBase.toFood(stack, DeckerSandwich.SHARED_DENIED_FOODS);
            if (food!=null) {
                int sandwichTotal = DeckerSandwich.getIngredientFoodTotal(food, stack);
                // Only DeckerSandwich inputs are held to the per-sandwich cap, and a total exactly
                // at the cap is still allowed. Other foods above it still add to the running
                // total.
                if (sandwichTotal>_MAX_DECKER_FOOD_VALUE && stack.m_41720_() instanceof DeckerSandwich)
                    return ItemStack.f_41583_;
                foodTotal += sandwichTotal;
                // Checked after every addition, and reaching the limit exactly already fails. For
                // example, a running total one below the limit aborts as soon as any food worth 1
                // or more is added.
                if (foodTotal >= _MAX_KINGME_FOOD_VALUE)
                    return ItemStack.f_41583_;
            }
        }
        return DeckerSandwich.kingme(new InvWrapper(grid));
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) { return JR.defaultRecipeGetRemainingItems(grid); }

}
