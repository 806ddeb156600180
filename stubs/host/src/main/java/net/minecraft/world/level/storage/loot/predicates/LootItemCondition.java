// Stand-in for Minecraft's LootItemCondition: a test of a loot context, read from JSON by its "condition" type.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

public interface LootItemCondition extends Predicate<LootContext> {
    /** The condition's JSON. */
    JsonObject toJson();

    /**
     * A condition from its JSON. The stand-in knows minecraft:survives_explosion (the loot is not
     * of an explosion) and minecraft:match_tool with a predicate of enchantments (the tool has each,
     * at a level within its "levels") and minecraft:table_bonus (holds at random with the chance that
     * the tool's level of the enchantment picks from "chances"); any other type is refused.
     */
    static LootItemCondition read(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        String type = json.get("condition").getAsString();
        if ("minecraft:match_tool".equals(type)) {
            JsonArray enchantments = json.getAsJsonObject("predicate").getAsJsonArray("enchantments");
            return of(json, lc -> {
                for (JsonElement e : enchantments) {
                    JsonObject wanted = e.getAsJsonObject();
                    JsonObject levels = wanted.has("levels") ? wanted.getAsJsonObject("levels") : new JsonObject();
                    int level = toolLevel(lc, wanted);
                    if (level < (levels.has("min") ? levels.get("min").getAsInt() : 1) || levels.has("max") && level > levels.get("max").getAsInt()) return false;
                }
                return true;
            });
        }
        if ("minecraft:table_bonus".equals(type)) {
            JsonArray chances = json.getAsJsonArray("chances");
            return of(json, lc -> lc.m_78933_().nextFloat() < chances.get(Math.min(toolLevel(lc, json), chances.size() - 1)).getAsFloat());
        }
        if (!"minecraft:survives_explosion".equals(type)) throw new IllegalArgumentException("Unknown loot condition " + type);
        return of(json, lc -> !lc.m_78936_(LootContextParams.f_81464_));
    }

    static JsonObject write(LootItemCondition condition) { return condition.toJson(); }

    /** The level of the enchantment that the JSON's "enchantment" names on the context's tool; 0 without a tool. */
    private static int toolLevel(LootContext lc, JsonObject json) {
        ItemStack tool = lc.m_78953_(LootContextParams.f_81463_);
        return tool == null ? 0 : EnchantmentHelper.m_44843_(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(json.get("enchantment").getAsString())), tool);
    }

    private static LootItemCondition of(JsonObject json, Predicate<LootContext> test) {
        return new LootItemCondition() {
            @Override
            public boolean test(LootContext lc) { return test.test(lc); }

            @Override
            public JsonObject toJson() { return json; }
        };
    }
}
