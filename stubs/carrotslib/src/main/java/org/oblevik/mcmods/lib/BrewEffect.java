// Stand-in for the support library's BrewEffect: what a reagent does in the brewing stand, registered with the host's brewing.
package org.oblevik.mcmods.lib;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

public final class BrewEffect {
    /** A reagent with this effect brews the input potion into the output. */
    public BrewEffect(final Potion input, final Potion output) {
        _input = input;
        _output = output;
    }

    /** Makes the item a brewing reagent with this effect. */
    public void register(final Item reagent) {
        BrewingRecipeRegistry.addRecipe(_input, reagent, _output);
    }

    private final Potion _input;
    private final Potion _output;
}
