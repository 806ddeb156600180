// Stand-in for Forge's IGlobalLootModifier: changes the drops of every loot table rolled.
package net.minecraftforge.common.loot;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface IGlobalLootModifier {
    /** The drops after this modifier: changed in place or anew. */
    List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context);
}
