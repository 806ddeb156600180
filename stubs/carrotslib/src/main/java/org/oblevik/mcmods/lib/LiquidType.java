// Stand-in for the support library's LiquidType: kinds of drinkable or soupy consumables and how much thirst they quench.
package org.oblevik.mcmods.lib;

public enum LiquidType {
    NONE(0f, 0f),
    TRACE(0.5f, 0.1f),
    SLIGHT(1f, 0.2f),
    FOOD(0f, 0f),
    MEAL_FOOD(-1f, 0f),
    DEHYDRATING_FOOD(-2f, -0.5f),
    BROTH(4f, 0.6f),
    SOUP(3f, 0.5f),
    STEW(2f, 0.3f),
    WATER(6f, 1f),
    POTABLE_WATER(7f, 1.2f),
    UNTREATED_WATER(5f, 0.8f),
    ICE(2f, 0.4f),
    MILK(5f, 0.8f),
    PLANTMILK(5f, 0.8f),
    TEA(6f, 1f),
    POTION(3f, 0.5f);

    private final float _quenched;
    private final float _hydration;

    LiquidType(float quenched, float hydration) {
        _quenched = quenched;
        _hydration = hydration;
    }

    /** Thirst points quenched by one serving (negative: made thirstier). */
    public float thirstQuenched() { return _quenched; }

    /** Hydration added by one serving. */
    public float hydration() { return _hydration; }
}
