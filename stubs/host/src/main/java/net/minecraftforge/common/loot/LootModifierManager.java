// Stand-in for Forge's LootModifierManager: the global loot modifiers the data files name, applied to every loot roll.
package net.minecraftforge.common.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public class LootModifierManager {
    private final Map<ResourceLocation, IGlobalLootModifier> registeredLootModifiers = new LinkedHashMap<>();

    /** The modifiers loaded, by the id of their file. */
    public Map<ResourceLocation, IGlobalLootModifier> getAllLootMods() { return registeredLootModifiers; }

    /** The modifiers read from the data files, replacing those before. */
    public void setLootMods(Map<ResourceLocation, IGlobalLootModifier> loaded) {
        registeredLootModifiers.clear();
        registeredLootModifiers.putAll(loaded);
    }

    /** The loot after every modifier, in their order. */
    public List<ItemStack> modify(List<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier modifier : registeredLootModifiers.values()) loot = modifier.apply(loot, context);
        return loot;
    }
}
