// Stand-in for the support library's BrewEffect: what a reagent does in the brewing stand, registered with the host's brewing; the common recipe forms.
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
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
    public static final BrewEffect dragonbreathEffectII = dragonbreathEffect;
    /** Magma cream's (fire resistance) and fermented spider eye's (corrupting): the host has neither potion, so they brew nothing here. */
    public static final BrewEffect magmaCreamEffect = new BrewEffect(null, null);
    public static final BrewEffect fermentedSpiderEyeEffect = new BrewEffect(null, null);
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

    /** The reagent brews an awkward potion into the result. */
    public static void addRecipeFor(final Item reagent, final Potion result) { addConversionFor(Potions.f_43602_, reagent, result); }

    /** The reagent brews a water bottle into the result. */
    public static void addWaterConversionFor(final Item reagent, final Potion result) { addConversionFor(Potions.f_43599_, reagent, result); }

    /** The reagent brews one potion into another. */
    public static void addConversionFor(final Potion from, final Item reagent, final Potion to) { new BrewEffect(from, to).register(reagent); }

    /** Redstone makes the potion last longer. */
    public static void addDurationConversionFor(final Potion base, final Potion longer) { addConversionFor(base, Items.f_42451_, longer); }

    /** Glowstone makes the potion stronger. */
    public static void addStrengthConversionFor(final Potion base, final Potion stronger) { addConversionFor(base, Items.f_42525_, stronger); }

    /** The reagent brews a thick potion into the result. */
    public static void addThickConversionFor(final Item reagent, final Potion result) { addConversionFor(Potions.f_43600_, reagent, result); }

    @Nullable
    private final Potion _input;
    @Nullable
    private final Potion _output;
}
