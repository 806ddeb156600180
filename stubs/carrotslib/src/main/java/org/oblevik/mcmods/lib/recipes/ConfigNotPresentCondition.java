// Stand-in for the support library's ConfigNotPresentCondition: the negation of ConfigIsPresentCondition.
package org.oblevik.mcmods.lib.recipes;

import org.oblevik.mcmods.lib.impl.ModConfigBase;

public class ConfigNotPresentCondition extends ConfigIsPresentCondition {
    public ConfigNotPresentCondition(ModConfigBase config, String key) { super(config, key); }

    @Override
    public boolean test() { return !super.test(); }
}
