// Stand-in for Forge's BrewingRecipeRegistry: the brewing stand's recipes, each a reagent that turns one potion into another.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;

public final class BrewingRecipeRegistry {
    private record Recipe(Potion input, Item ingredient, Potion output) { }

    private record ContainerRecipe(Item input, Item ingredient, Item output) { }

    private static final List<Recipe> RECIPES = new ArrayList<>();
    /** The game's own: gunpowder makes a potion a splash potion. */
    private static final List<ContainerRecipe> CONTAINER_RECIPES = new ArrayList<>(List.of(new ContainerRecipe(Items.f_42589_, Items.f_42403_, Items.f_42736_)));

    /** The reagent brews the input potion into the output. */
    public static boolean addRecipe(Potion input, Item ingredient, Potion output) {
        return RECIPES.add(new Recipe(input, ingredient, output));
    }

    /** The reagent turns a potion in the input kind of bottle into the same potion in the output kind. */
    public static boolean addContainerRecipe(Item input, Item ingredient, Item output) {
        return CONTAINER_RECIPES.add(new ContainerRecipe(input, ingredient, output));
    }

    /**
     * What the stand brews of a bottle and a reagent: the output potion in the same kind of bottle, or
     * the same potion in another kind of bottle, or an empty stack.
     */
    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        Potion potion = PotionUtils.m_43579_(input);
        for (Recipe recipe : RECIPES) {
            if (recipe.input() == potion && ingredient.m_150930_(recipe.ingredient())) {
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), recipe.output());
            }
        }
        for (ContainerRecipe recipe : CONTAINER_RECIPES) {
            if (potion != null && input.m_150930_(recipe.input()) && ingredient.m_150930_(recipe.ingredient())) {
                return PotionUtils.m_43549_(new ItemStack(recipe.output()), potion);
            }
        }
        return ItemStack.f_41583_;
    }

    private BrewingRecipeRegistry() { }
}
