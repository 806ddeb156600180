// Stand-in for the support library's LiquidType: kinds of drinkable or soupy consumables and how much thirst they quench.
package org.oblevik.mcmods.lib;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

import org.oblevik.mcmods.lib.api.IDrink;

public enum LiquidType implements IDrink {
    NONE(0f, 0f, 0f),
    TRACE(0.5f, 0.1f, 0f),
    SLIGHT(1f, 0.2f, 0f),
    FOOD(0f, 0f, 0f),
    MEAL_FOOD(-1f, 0f, 0f),
    DEHYDRATING_FOOD(-2f, -0.5f, 0f),
    BROTH(4f, 0.6f, 0f),
    SOUP(3f, 0.5f, 0f),
    STEW(2f, 0.3f, 0f),
    WATER(6f, 1f, 0f),
    POTABLE_WATER(7f, 1.2f, 0f),
    UNTREATED_WATER(5f, 0.8f, 0.25f),
    ICE(2f, 0.4f, 0f),
    MILK(5f, 0.8f, 0f),
    PLANTMILK(5f, 0.8f, 0f),
    TEA(6f, 1f, 0f),
    POTION(3f, 0.5f, 0f);

    private final float _quenched;
    private final float _hydration;
    private final float _damageChance;

    LiquidType(float quenched, float hydration, float damageChance) {
        _quenched = quenched;
        _hydration = hydration;
        _damageChance = damageChance;
    }

    @Override
    public float getThirstQuenched(ItemStack drink) { return _quenched; }

    @Override
    public float getHydrationAdded(ItemStack drink) { return _hydration; }

    /** Foods that dehydrate are sure to make the drinker thirsty; others never. */
    @Override
    public float getThirstTriggerChance(ItemStack drink, LivingEntity drinker) { return _quenched < 0 ? 1f : 0f; }

    @Override
    public float getDamageChanceIfDrunk(ItemStack drink, LivingEntity drinker) { return _damageChance; }

    /** True where the fluid is this kind of liquid: plain, potable or untreated water. */
    public boolean matches(Fluid fluid) {
        return switch (this) {
            case WATER -> fluid == Fluids.water();
            case POTABLE_WATER -> Fluids.isPotableWater(fluid);
            case UNTREATED_WATER -> fluid == Fluids.dirty_water();
            default -> false;
        };
    }

    /** Thirst points quenched by one serving (negative: made thirstier). */
    public float thirstQuenched() { return _quenched; }

    /** Hydration added by one serving. */
    public float hydration() { return _hydration; }
}
