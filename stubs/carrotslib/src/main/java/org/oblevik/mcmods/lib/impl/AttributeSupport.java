// Stand-in for the support library's AttributeSupport: the attributes the library adds to entities.
package org.oblevik.mcmods.lib.impl;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;

public final class AttributeSupport {
    /**
     * How keenly an entity sees and aims. The library registers it; the stand-in holds it directly.
     */
    public static final Supplier<Attribute> PRECISION_ATTRIB = Suppliers.ofInstance(new Attribute("attribute.name.carrots.precision", 0.0) { });

    /**
     * True where a shield of the named modifier, of that strength, holds the effect off: a
     * harmful effect no stronger (its level) than the shield.
     */
    public static boolean isMitigatedByShieldModifier(MobEffectInstance effect, String shieldModifier, float strength) {
        return effect.m_19544_().m_19483_() == MobEffectCategory.HARMFUL && effect.m_19564_() + 1 <= strength;
    }

    private AttributeSupport() { }
}
