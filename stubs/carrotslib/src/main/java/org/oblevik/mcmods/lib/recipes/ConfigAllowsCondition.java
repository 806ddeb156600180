// Stand-in for the support library's ConfigAllowsCondition: holds where the mod's config allows a named feature.
package org.oblevik.mcmods.lib.recipes;

import com.google.gson.JsonObject;

import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

import org.oblevik.mcmods.lib.impl.ModConfigBase;

public class ConfigAllowsCondition implements ICondition {
    private final ModConfigBase config;
    private final String option;
    private final boolean dflt;

    public ConfigAllowsCondition(ModConfigBase config, String option, boolean dflt) {
        this.config = config;
        this.option = option;
        this.dflt = dflt;
    }

    @Override
    public boolean test() { return config.isAllowed(option, dflt); }

    /** Reads {"type": ..., "value": option, "default": false}; "default" may be left out. */
    public abstract static class Serializer implements IConditionSerializer<ConfigAllowsCondition> {
        private final ModConfigBase config;

        protected Serializer(ModConfigBase config) { this.config = config; }

        @Override
        public void write(JsonObject json, ConfigAllowsCondition value) {
            json.addProperty("value", value.option);
            json.addProperty("default", value.dflt);
        }

        @Override
        public ConfigAllowsCondition read(JsonObject json) {
            return new ConfigAllowsCondition(config, json.get("value").getAsString(), json.has("default") && json.get("default").getAsBoolean());
        }
    }
}
