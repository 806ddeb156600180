// Stand-in for Forge's GlobalLootModifierSerializer: reads a loot modifier of its type from its data file.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class GlobalLootModifierSerializer<T extends IGlobalLootModifier> extends ForgeRegistryEntry<GlobalLootModifierSerializer<?>> {
    /** The modifier the file names, with the conditions already read from its "conditions". */
    public abstract T read(ResourceLocation location, JsonObject object, LootItemCondition[] ailootcondition);

    public abstract JsonObject write(T instance);

    /** The "conditions" part of a modifier's JSON. */
    public JsonObject makeConditions(LootItemCondition[] conditions) {
        JsonObject json = new JsonObject();
        JsonArray array = new JsonArray();
        for (LootItemCondition condition : conditions) array.add(LootItemCondition.write(condition));
        json.add("conditions", array);
        return json;
    }
}
