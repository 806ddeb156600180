// Stand-in for the support library's ConfigIsPresentCondition: holds where the mod's config marks a key present or sets its recipe flag.
package org.oblevik.mcmods.lib.recipes;

import com.google.gson.JsonObject;

import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

import org.oblevik.mcmods.lib.impl.ModConfigBase;

public class ConfigIsPresentCondition implements ICondition {
    protected final ModConfigBase config;
    protected final String key;

    public ConfigIsPresentCondition(ModConfigBase config, String key) {
        this.config = config;
        this.key = key;
    }

    @Override
    public boolean test() { return config.isPresent(key); }

    /** Reads {"type": ..., "value": key}. */
    public abstract static class Serializer implements IConditionSerializer<ConfigIsPresentCondition> {
        private final ModConfigBase config;

        protected Serializer(ModConfigBase config) { this.config = config; }

        @Override
        public void write(JsonObject json, ConfigIsPresentCondition value) { json.addProperty("value", value.key); }

        @Override
        public ConfigIsPresentCondition read(JsonObject json) { return new ConfigIsPresentCondition(config, json.get("value").getAsString()); }
    }
}
