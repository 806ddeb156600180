// Stand-in for the support library's BrewEffect: what a reagent does in the brewing stand, registered with the host's brewing; the common recipe forms.
package org.oblevik.mcmods.lib;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

public final class BrewEffect {
    /**
     * Reagents that brew as a vanilla one does: dragon's breath (which turns splash potions into
     * lingering ones), ghast tear, blaze powder and golden carrot; the II ones as their reagent
     * does, only stronger or longer.
     */
    public static final BrewEffect dragonbreathEffect = new BrewEffect(Map.of(), Items.f_42736_, Items.f_42739_);
    public static final BrewEffect ghastTearEffectII = new BrewEffect(Potions.f_43602_, Potions.f_43589_);
    public static final BrewEffect blazePowderEffectII = new BrewEffect(Potions.f_43602_, Potions.f_43592_);
    public static final BrewEffect dragonbreathEffectII = dragonbreathEffect;
    /** Magma cream's (fire resistance) and fermented spider eye's (corrupting a potion, keeping its long or strong form). */
    public static final BrewEffect magmaCreamEffect = new BrewEffect(Potions.f_43602_, Potions.f_43610_);
    public static final BrewEffect fermentedSpiderEyeEffect = new BrewEffect(Map.of(
            Potions.f_43599_, Potions.f_43593_,
            Potions.f_43603_, Potions.f_43605_, Potions.f_43604_, Potions.f_43606_,
            Potions.f_43607_, Potions.f_43615_, Potions.f_43612_, Potions.f_43615_,
            Potions.f_43623_, Potions.f_43582_, Potions.f_43581_, Potions.f_43583_, Potions.f_43584_, Potions.f_43582_), null, null);
    public static final BrewEffect goldenCarrotEffectII = new BrewEffect(Potions.f_43602_, Potions.f_43604_);

    /** A reagent with this effect brews the input potion into the output. */
    public BrewEffect(@Nullable final Potion input, @Nullable final Potion output) {
        this(input != null && output != null ? Map.of(input, output) : Map.of(), null, null);
    }

    /** A reagent with this effect brews each potion into the one it maps to, and the one kind of potion item into the other. */
    private BrewEffect(final Map<Potion, Potion> conversions, @Nullable final Item bottle, @Nullable final Item result) {
        _conversions = conversions;
        _bottle = bottle;
        _bottleResult = result;
    }

    /** Makes the item a brewing reagent with this effect. */
    public void register(final Item reagent) {
        _conversions.forEach((input, output) -> BrewingRecipeRegistry.addRecipe(input, reagent, output));
        if (_bottle != null) BrewingRecipeRegistry.addContainerRecipe(_bottle, reagent, _bottleResult);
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
    public static void addThickConversionFor(final Item reagent, final Potion result) { addConversionFor(Potions.f_43601_, reagent, result); }

    private final Map<Potion, Potion> _conversions;
    @Nullable
    private final Item _bottle;
    @Nullable
    private final Item _bottleResult;
}
