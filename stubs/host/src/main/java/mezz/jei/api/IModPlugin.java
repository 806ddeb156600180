// Stand-in for JEI's IModPlugin: a mod's plugin, called by JEI to register what it shows.
package mezz.jei.api;

import net.minecraft.resources.ResourceLocation;

import mezz.jei.api.registration.IRecipeRegistration;

public interface IModPlugin {
    /** The plugin's unique id. */
    ResourceLocation getPluginUid();

    /** Registers recipes and ingredient info pages. */
    default void registerRecipes(IRecipeRegistration registration) { }
}
