/*
 * Shapeless decker sandwich recipe. The first grid slot must hold sandwich bread or flat bread,
 * the other slots must hold exactly one pressplate, at least one protein, and only fillings or
 * condiments besides. DeckerSandwich.allowAnyFood decides between strict tag sets and loose mode,
 * which also accepts general edible foods. The static lookup lists stay empty, and the flat bread
 * null, until initFinalize fills them, so it has to run before matches is useful. The Serializer
 * carries no data, and every read yields a fresh recipe with the same fixed ID.
 */
package org.oblevik.mcmods.vfp.sandwiches;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.RID;
import org.oblevik.mcmods.lib.api.NutritionNote;
import org.oblevik.mcmods.lib.impl.item.FoodItemBase;
import org.oblevik.mcmods.lib.recipes.JR;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpRecipe;
import org.oblevik.mcmods.vfp.meats.Nuggets;
import org.oblevik.mcmods.vfp.runtime.VfpBuilder;
import org.oblevik.mcmods.vfp.wheat.Bread;

// ===========================================================================
// The 'shapeless' version of a DeckerSandwich recipe. No bonus points are
// awarded.
// 
public class GenericDeckerSandwichRecipe extends VfpRecipe {

    public static class Serializer extends ForgeRegistryEntry<RecipeSerializer<?>>
            implements RecipeSerializer<GenericDeckerSandwichRecipe> {

        /**
         * Single shared serializer. Reading from JSON or the network ignores the input, and
         * writing sends nothing.
         */
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public GenericDeckerSandwichRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            return new GenericDeckerSandwichRecipe();
        }

        @Override
        public GenericDeckerSandwichRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf data) {
            return new GenericDeckerSandwichRecipe();
        }

        @Override
        public void m_6178_(FriendlyByteBuf data, GenericDeckerSandwichRecipe recipe) {
            // nada
        }
    }

    public static final String NAME = ModInfo.rstring("generic_decker_shaped");
    
    private static ItemStack _FLAT_BREAD;

    /**
     * These start empty, so before initFinalize the roasted-item comparisons match nothing and
     * only tags can succeed.
     */
    private static List<ItemStack> _ROASTED_VEGGIES_MAIN = Collections.emptyList();
    private static List<ItemStack> _ROASTED_VEGGIES_FILL = Collections.emptyList();
    
    /**
     * Strict sets are used when any-food mode is off. The loose protein set adds forge:cheese, and
     * the loose filling set adds salad ingredients and forge:cheese.
     */
    private static String[] _PROTEIN_CATEGORIES_STRICT = { ModInfo.rstring("decker_proteins") };
    private static String[] _PROTEIN_CATEGORIES = { ModInfo.rstring("decker_proteins"), "forge:cheese" };
    
    private static String[] _VEGFRUIT_CATEGORIES_STRICT = { ModInfo.rstring("decker_vegfruits"), "forge:foods/cheeses" };
    private static String[] _VEGFRUIT_CATEGORIES = { ModInfo.rstring("decker_vegfruits"), "forge:salad_ingredients", "forge:cheese" };
    
    /**
     * A stack counts as protein only if it is non-empty and passes the stack check on the next
     * line. It then has to equal one of the main roasted items or carry a tag from the chosen set.
     */
    private final static boolean is_cooked_protein(ItemStack stack, boolean strict) {
        if (!ItemStacks.isEmpty(stack) && stack.m_41614_()) {
            for (ItemStack protein : _ROASTED_VEGGIES_MAIN) {
                if (ItemStack.m_41746_(protein, stack)) return true;
            }
            String[] search = strict ? _PROTEIN_CATEGORIES_STRICT : _PROTEIN_CATEGORIES;
            for (String tag : search) {
                if (RID.matches(stack, tag)) return true;
            }
        }
        return false;
    }
    
    /**
     * Same test as is_cooked_protein, but against the filling list and the vegfruit tag sets.
     */
    private final static boolean is_cooked_vegfruit(ItemStack stack, boolean strict) {
        if (!ItemStacks.isEmpty(stack) && stack.m_41614_()) {
            for (ItemStack vegfruit : _ROASTED_VEGGIES_FILL) {
                if (ItemStack.m_41746_(vegfruit, stack)) return true;
            }
            String[] search = strict ? _VEGFRUIT_CATEGORIES_STRICT : _VEGFRUIT_CATEGORIES;
            for (String tag : search) {
                if (RID.matches(stack, tag)) return true;
            }
        }
        return false;
    }
    
    /**
     * Every instance shares the same ID, NAME.
     */
    GenericDeckerSandwichRecipe() { super(new ResourceLocation(NAME)); }
    
    
    static final void initFinalize() {
        _FLAT_BREAD = Bread.flat(1);
        // The four main roasted items double as protein, and copies of them open the filling list.
        // This lets them count as either role depending on which check runs first.
        _ROASTED_VEGGIES_MAIN = Arrays.asList(
                VfpBuilder.newItemInstance(VfpObj.Roasted_Veg_Medley_obj),
                VfpBuilder.newItemInstance(VfpObj.Edible_Cactus_Roasted_obj),
                VfpBuilder.newItemInstance(VfpObj.Glazed_Carrots_obj),
                VfpBuilder.newItemInstance(VfpObj.Pile_Mushrooms_obj));
        _ROASTED_VEGGIES_FILL = Arrays.asList(
                _ROASTED_VEGGIES_MAIN.get(0).m_41777_(),
                _ROASTED_VEGGIES_MAIN.get(1).m_41777_(),
                _ROASTED_VEGGIES_MAIN.get(2).m_41777_(),
                _ROASTED_VEGGIES_MAIN.get(3).m_41777_(),
                VfpBuilder.newItemInstance(VfpObj.Portion_Roasted_Veg_obj),
                VfpBuilder.newItemInstance(VfpObj.Edible_Cactus_Steamed_obj),
                Nuggets.fried(Nuggets.NuggetDef.Veggie),
                Nuggets.fried(Nuggets.NuggetDef.Mushroom),
                Nuggets.fried(Nuggets.NuggetDef.Carrots));
    }

    @Override
    public RecipeSerializer<?> m_7707_() { return Serializer.INSTANCE; }

    @Override
    public ItemStack m_8043_() { return ItemStack.f_41583_; }

    /**
     * At least three slots are needed for bread, pressplate and one protein: 1x3 gives 3 and fits,
     * 1x2 gives 2 and does not.
     */
    @Override
    public boolean m_8004_(int width, int height) { return width*height >= 3; }

    @Override
    public boolean m_5598_() { return true; }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer grid) { return JR.defaultRecipeGetRemainingItems(grid); }

    @Override
    public boolean matches(CraftingContainer grid, Level world) {
        final int N = grid.m_6643_();
        // Bread is only accepted in slot 0. Bread placed in any other slot is judged like any
        // other ingredient.
        ItemStack stack = grid.m_8020_(0);
        if (!(RID.matches(stack, "foods/sandwich_breads", Items.f_42406_)
                || ItemStack.m_41746_(_FLAT_BREAD, stack)))
            return false;
        int n_protein = 0;
        int n_presser = 0;

        // The first pass skips slot 0 and empty slots. It counts pressplates and rejects any
        // denied food outright, before the ingredient checks begin.
        for (int i=1; i<N; ++i) {
            stack = grid.m_8020_(i);
            Item item = stack.m_41720_();
            if (!stack.m_41619_()) {
                if (DeckerSandwich.isPressplate(item))
                {
                    n_presser++;
                } else if (RID.isIn(item, DeckerSandwich.GENERIC_DENIED_FOODS)) return false;
            }
        }
        // check: make sure has exactly one pressplate
        if (n_presser!=1) return false;
        
        boolean anyFoods = DeckerSandwich.allowAnyFood();
        // The second pass looks at every non-empty, non-pressplate slot. The flag is inverted, so
        // any-food mode turns strict matching off.
        for (int i=1; i<N; ++i) {
            stack = grid.m_8020_(i);
            Item item = stack.m_41720_();
            if (!stack.m_41619_() && !DeckerSandwich.isPressplate(item))
            {
                if (is_cooked_protein(stack, !anyFoods)) {
                    n_protein++;
                    continue;
                } else if (anyFoods) {
                    // In loose mode, any food that converts through toFood and is eaten is
                    // accepted. It also counts as protein if the checked food property holds or
                    // NutritionNote.PROTEIN lists it. A RuntimeException from this lookup is
                    // swallowed, and the stack then falls through to the filling check.
                    try {
                        Item fooditem = FoodItemBase.toFood(stack, DeckerSandwich.GENERIC_DENIED_FOODS);
                        if (fooditem != null && stack.m_41780_()==UseAnim.EAT) {
                            if (fooditem.getFoodProperties(stack, null).m_38746_() || NutritionNote.PROTEIN.contains(fooditem)) {
                                n_protein++;
                            }                            
                            continue;
                        }
                    } catch (RuntimeException re) {
                    }
                }
                // A stack that is none of the above must be a filling or carry the condiments tag;
                // otherwise the whole grid fails.
                if (!is_cooked_vegfruit(stack, !anyFoods) && !RID.matches(stack, "ingredients/condiments")) return false;
            }
        }
        // Example: bread, a pressplate and a roasted veg medley give one protein and match, while
        // bread, a pressplate and only a filling give zero and fail.
        return n_protein>0;
    }

    @Override
    public ItemStack assemble(CraftingContainer grid) {
        // Uses the create overload without a decker id or bonus.
        return DeckerSandwich.create(new InvWrapper(grid));
    }

}
