// Stand-in for Forge's LootModifier: a global loot modifier that acts where all its conditions hold.
package net.minecraftforge.common.loot;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditionsIn) { this.conditions = conditionsIn; }

    @Override
    public final List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) return generatedLoot;
        }
        return doApply(generatedLoot, context);
    }

    protected abstract List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context);
}
