/*
 * A beneficial nourishment effect that adds 0.5 to the precision attribute and, when performed as
 * itself, also applies a secondary vanilla effect linked to it. initAttributes has to be called on
 * the registered CARROT_VISION instance to attach the modifier.
 */
package org.oblevik.mcmods.vfp.tonics;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.lib.api.Relationship;
import org.oblevik.mcmods.lib.impl.AttributeSupport;
import org.oblevik.mcmods.lib.impl.effects.NourishmentEffect;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpPotions;

/**
 * Carrot vision nourishment effect; boosts the precision attribute and
 * applies a secondary effect tied to blindness.
 */
public final class CarrotVisionEffect extends NourishmentEffect {

    public CarrotVisionEffect(String name, int liquidColor, boolean milkCurative) {
        super(ModInfo.getInstance(), name, true, MobEffectCategory.BENEFICIAL, liquidColor, milkCurative);
    }

    protected void initAttributeModifiers() {
        // The fixed UUID string identifies the modifier, and ADDITION adds a flat 0.5 to the
        // attribute.
        this.m_19472_(AttributeSupport.PRECISION_ATTRIB.get(), "9854d2af-f2d0-4080-9bfb-a1130deed9a9", 0.5, AttributeModifier.Operation.ADDITION);
    }

    public boolean performEffect(LivingEntity source, LivingEntity target, Relationship relationship, MobEffectInstance ei, int amplifier) {
        if (ei.m_19544_() == this) {
            // Raises the amplifier to at least 2: an amplifier of 0 becomes 2, and 3 stays 3.
            amplifier = Math.max(amplifier, 2);
            onAppliedPre(target, amplifier, "blindness");
            Potions.addSecondaryPotionEffect(target, MobEffects.f_19611_, this, amplifier);
        }
        // Returns true whether or not the instance belonged to this effect.
        return true;
    }

    /**
     * The cast requires VfpPotions.CARROT_VISION to be an instance of this class.
     */
    public static final void initAttributes() {
        ((CarrotVisionEffect)VfpPotions.CARROT_VISION).initAttributeModifiers();
    }

}
