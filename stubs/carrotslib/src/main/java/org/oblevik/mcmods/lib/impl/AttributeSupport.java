// Stand-in for the support library's AttributeSupport: the attributes the library adds to entities.
package org.oblevik.mcmods.lib.impl;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.world.entity.ai.attributes.Attribute;

public final class AttributeSupport {
    /**
     * How keenly an entity sees and aims. The library registers it; the stand-in holds it directly.
     */
    public static final Supplier<Attribute> PRECISION_ATTRIB = Suppliers.ofInstance(new Attribute("attribute.name.carrots.precision", 0.0) { });

    private AttributeSupport() { }
}
