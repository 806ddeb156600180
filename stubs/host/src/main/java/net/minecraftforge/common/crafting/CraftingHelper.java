// Stand-in for Forge's CraftingHelper: the registered condition and ingredient types, and the reading of conditions, ingredients and stacks.
package net.minecraftforge.common.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;
import net.minecraftforge.registries.ForgeRegistries;

public final class CraftingHelper {
    /**
     * Starts empty, while Forge registers its built-in conditions (forge:and, forge:not,
     * forge:mod_loaded and others) at startup, so here those ids are unknown types until someone
     * registers them.
     */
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

    /**
     * Also starts empty, unlike Forge, which registers minecraft:item, forge:nbt and
     * forge:compound up front; a "type" naming those fails here unless registered.
     */
    private static final Map<ResourceLocation, IIngredientSerializer<?>> INGREDIENTS = new HashMap<>();

    /** Registers a custom ingredient type under its id. */
    public static <T extends Ingredient> IIngredientSerializer<T> register(ResourceLocation id, IIngredientSerializer<T> serializer) {
        if (INGREDIENTS.putIfAbsent(id, serializer) != null) throw new IllegalStateException("Duplicate ingredient serializer: " + id);
        return serializer;
    }

    public static ResourceLocation getID(IIngredientSerializer<?> serializer) {
        return INGREDIENTS.entrySet().stream().filter(e -> e.getValue() == serializer).map(Map.Entry::getKey).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered ingredient serializer " + serializer));
    }

    /** An ingredient from JSON: a custom type by its "type", an "item", a "tag", or an array of those. */
    public static Ingredient getIngredient(@Nullable JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        if (json.isJsonArray()) {
            List<Ingredient> parts = new ArrayList<>();
            for (JsonElement part : json.getAsJsonArray()) parts.add(getIngredient(part));
            if (parts.isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            return Ingredient.merge(parts);
        }
        JsonObject obj = json.getAsJsonObject();
        if (obj.has("type")) {
            ResourceLocation type = new ResourceLocation(obj.get("type").getAsString());
            IIngredientSerializer<?> serializer = INGREDIENTS.get(type);
            if (serializer == null) throw new JsonSyntaxException("Unknown ingredient type: " + type);
            return serializer.parse(obj);
        }
        // With both "item" and "tag" this takes the item; the game throws for such an entry.
        if (obj.has("item")) return Ingredient.m_43929_(item(obj.get("item").getAsString()));
        if (obj.has("tag")) return Ingredient.m_204132_(ItemTags.create(new ResourceLocation(obj.get("tag").getAsString())));
        throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
    }

    /** A custom ingredient read from the network by its type. */
    public static Ingredient getIngredient(ResourceLocation type, FriendlyByteBuf buffer) {
        IIngredientSerializer<?> serializer = INGREDIENTS.get(type);
        if (serializer == null) throw new IllegalArgumentException("Unknown ingredient type: " + type);
        return serializer.parse(buffer);
    }

    /** A stack from JSON: its "item", "count" (1 by default) and, where asked, its "nbt" (an object of values). */
    public static ItemStack getItemStack(JsonObject json, boolean readNBT) {
        ItemStack stack = new ItemStack(item(json.get("item").getAsString()), json.has("count") ? json.get("count").getAsInt() : 1);
        if (readNBT && json.has("nbt")) stack.m_41751_(compound(json.getAsJsonObject("nbt")));
        return stack;
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }

    private static CompoundTag compound(JsonObject json) {
        // Unlike Forge, which parses "nbt" as SNBT (a string, or the object's JSON text), this
        // takes only an object, stores decimals as float tags and fails on arrays.
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) tag.m_128365_(e.getKey(), compound(v.getAsJsonObject()));
            else if (v.getAsJsonPrimitive().isBoolean()) tag.m_128379_(e.getKey(), v.getAsBoolean());
            else if (v.getAsJsonPrimitive().isString()) tag.m_128359_(e.getKey(), v.getAsString());
            else if (v.getAsString().contains(".")) tag.m_128350_(e.getKey(), v.getAsFloat());
            else tag.m_128405_(e.getKey(), v.getAsInt());
        }
        return tag;
    }

    private CraftingHelper() { }
}
