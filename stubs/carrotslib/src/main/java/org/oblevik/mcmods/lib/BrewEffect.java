// Stand-in for the support library's BrewEffect: what a reagent does in the brewing stand, registered with the host's brewing.
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

public final class BrewEffect {
    /**
     * Reagents that brew as a vanilla one does: dragon's breath (which turns splash potions into
     * lingering ones: the host has neither, so it brews nothing here), ghast tear, blaze powder and
     * golden carrot; the II ones as their reagent does, only stronger or longer.
     */
    public static final BrewEffect dragonbreathEffect = new BrewEffect(null, null);
    public static final BrewEffect ghastTearEffectII = new BrewEffect(Potions.f_43602_, Potions.f_43584_);
    public static final BrewEffect blazePowderEffectII = new BrewEffect(Potions.f_43602_, Potions.f_43580_);
    public static final BrewEffect goldenCarrotEffectII = new BrewEffect(Potions.f_43602_, Potions.f_43604_);

    /** A reagent with this effect brews the input potion into the output. */
    public BrewEffect(@Nullable final Potion input, @Nullable final Potion output) {
        _input = input;
        _output = output;
    }

    /** Makes the item a brewing reagent with this effect. */
    public void register(final Item reagent) {
        if (_input != null && _output != null) BrewingRecipeRegistry.addRecipe(_input, reagent, _output);
    }

    /** The ingredient brews an awkward potion into the result. */
    public static void addRecipeFor(final Item ingredient, final Potion result) {
        BrewingRecipeRegistry.addRecipe(Potions.f_43602_, ingredient, result);
    }

    /** The ingredient brews a thick potion into the result. */
    public static void addThickConversionFor(final Item ingredient, final Potion result) {
        BrewingRecipeRegistry.addRecipe(Potions.f_43600_, ingredient, result);
    }

    /** The ingredient brews one potion into another. */
    public static void addConversionFor(final Potion from, final Item ingredient, final Potion to) {
        BrewingRecipeRegistry.addRecipe(from, ingredient, to);
    }

    @Nullable
    private final Potion _input;
    @Nullable
    private final Potion _output;
}
