// Stand-in for the support library's IsSupercompatibilityModeCondition: holds where the mod's compatibility mode is as asked.
package org.oblevik.mcmods.lib.recipes;

import com.google.gson.JsonObject;

import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

import org.oblevik.mcmods.lib.impl.ModConfigBase;

public class IsSupercompatibilityModeCondition implements ICondition {
    private final ModConfigBase config;
    private final boolean on;

    public IsSupercompatibilityModeCondition(ModConfigBase config, boolean on) {
        this.config = config;
        this.on = on;
    }

    @Override
    public boolean test() { return config.isSuperCompatibilityMode() == on; }

    /** Reads {"type": ..., "value": true}; "value" may be left out and means true. */
    public abstract static class Serializer implements IConditionSerializer<IsSupercompatibilityModeCondition> {
        private final ModConfigBase config;

        protected Serializer(ModConfigBase config) { this.config = config; }

        @Override
        public void write(JsonObject json, IsSupercompatibilityModeCondition value) { json.addProperty("value", value.on); }

        @Override
        public IsSupercompatibilityModeCondition read(JsonObject json) {
            return new IsSupercompatibilityModeCondition(config, !json.has("value") || json.get("value").getAsBoolean());
        }
    }
}
