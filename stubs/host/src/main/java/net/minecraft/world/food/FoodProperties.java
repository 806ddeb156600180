// Stand-in for Minecraft's FoodProperties: what eating an item gives.
package net.minecraft.world.food;

import java.util.List;

import com.mojang.datafixers.util.Pair;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean isMeat;
    private final boolean canAlwaysEat;
    private final boolean fastFood;

    FoodProperties(int nutrition, float saturationModifier, boolean isMeat, boolean canAlwaysEat, boolean fastFood) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.isMeat = isMeat;
        this.canAlwaysEat = canAlwaysEat;
        this.fastFood = fastFood;
    }

    /** getNutrition */
    public int m_38744_() { return nutrition; }
    /** getSaturationModifier */
    public float m_38745_() { return saturationModifier; }
    /** isMeat */
    public boolean m_38746_() { return isMeat; }
    /** canAlwaysEat */
    public boolean m_38747_() { return canAlwaysEat; }
    /** isFastFood */
    public boolean m_38748_() { return fastFood; }
    /** getEffects: the effects eating gives, each with its chance; the foods here give none */
    public List<Pair<MobEffectInstance, Float>> m_38749_() { return List.of(); }

    /**
     * Unlike Minecraft's builder, this one has no way to add status effects, so every food it
     * builds gives none.
     */
    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean isMeat, canAlwaysEat, fastFood;

        /** nutrition */
        public Builder m_38760_(int n) { nutrition = n; return this; }
        /** saturationMod */
        public Builder m_38758_(float s) { saturationModifier = s; return this; }
        /** meat */
        public Builder m_38757_() { isMeat = true; return this; }
        /** alwaysEat */
        public Builder m_38765_() { canAlwaysEat = true; return this; }
        /** fast */
        public Builder m_38766_() { fastFood = true; return this; }
        /** build */
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, isMeat, canAlwaysEat, fastFood); }
    }
}
