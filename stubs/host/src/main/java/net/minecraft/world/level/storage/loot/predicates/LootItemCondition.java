// Stand-in for Minecraft's LootItemCondition: a test of a loot context, read from JSON by its "condition" type.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public interface LootItemCondition extends Predicate<LootContext> {
    /** The condition's JSON. */
    JsonObject toJson();

    /**
     * A condition from its JSON. The stand-in knows minecraft:survives_explosion (the loot is not
     * of an explosion); any other type is refused.
     */
    static LootItemCondition read(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        String type = json.get("condition").getAsString();
        if (!"minecraft:survives_explosion".equals(type)) throw new IllegalArgumentException("Unknown loot condition " + type);
        return of(json, lc -> !lc.m_78936_(LootContextParams.f_81464_));
    }

    static JsonObject write(LootItemCondition condition) { return condition.toJson(); }

    private static LootItemCondition of(JsonObject json, Predicate<LootContext> test) {
        return new LootItemCondition() {
            @Override
            public boolean test(LootContext lc) { return test.test(lc); }

            @Override
            public JsonObject toJson() { return json; }
        };
    }
}
