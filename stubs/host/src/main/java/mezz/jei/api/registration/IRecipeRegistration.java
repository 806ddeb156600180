// Stand-in for JEI's IRecipeRegistration: what a plugin hands JEI, here the ingredient info pages.
package mezz.jei.api.registration;

import java.util.List;

import net.minecraft.network.chat.Component;

import mezz.jei.api.ingredients.IIngredientType;

public interface IRecipeRegistration {
    /** An info page shown for one ingredient. */
    <T> void addIngredientInfo(T ingredient, IIngredientType<T> ingredientType, Component... descriptionComponents);

    /** An info page shown for each of the ingredients. */
    <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> ingredientType, Component... descriptionComponents);
}
