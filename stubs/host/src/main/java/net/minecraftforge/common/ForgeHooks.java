// Stand-in for Forge's ForgeHooks: where Forge steps into the game's own work (here, the loot rolled).
package net.minecraftforge.common;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.LootModifierManager;

public final class ForgeHooks {
    private static final LootModifierManager LOOT_MODIFIER_MANAGER = new LootModifierManager();

    public static LootModifierManager getLootModifierManager() { return LOOT_MODIFIER_MANAGER; }

    /** modifyLoot: the global loot modifiers change a table's roll */
    public static List<ItemStack> modifyLoot(ResourceLocation lootTableId, List<ItemStack> generatedLoot, LootContext context) {
        return LOOT_MODIFIER_MANAGER.modify(generatedLoot, context);
    }

    private ForgeHooks() { }
}
