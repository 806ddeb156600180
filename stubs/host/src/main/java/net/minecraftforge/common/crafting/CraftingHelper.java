// Stand-in for Forge's CraftingHelper: the registered condition types, and the reading of a file's "conditions".
package net.minecraftforge.common.crafting;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

public final class CraftingHelper {
    private static final Map<ResourceLocation, IConditionSerializer<?>> CONDITIONS = new HashMap<>();

    public static IConditionSerializer<?> register(IConditionSerializer<?> serializer) {
        if (CONDITIONS.putIfAbsent(serializer.getID(), serializer) != null) {
            throw new IllegalStateException("Duplicate recipe condition serializer: " + serializer.getID());
        }
        return serializer;
    }

    public static ICondition getCondition(JsonObject json) {
        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
        IConditionSerializer<?> serializer = CONDITIONS.get(type);
        if (serializer == null) throw new JsonSyntaxException("Unknown condition type: " + type);
        return serializer.read(json);
    }

    /** True where the member is absent or every condition in it holds. */
    public static boolean processConditions(JsonObject json, String memberName) {
        if (!json.has(memberName)) return true;
        for (JsonElement condition : json.getAsJsonArray(memberName)) {
            if (!getCondition(condition.getAsJsonObject()).test()) return false;
        }
        return true;
    }

    /** The ids of the condition types that a mod registered, for the host's summary. */
    public static java.util.List<String> conditionIds(String namespace) {
        return CONDITIONS.keySet().stream().filter(id -> id.m_135827_().equals(namespace)).map(ResourceLocation::m_135815_).sorted().toList();
    }

    private CraftingHelper() { }
}
