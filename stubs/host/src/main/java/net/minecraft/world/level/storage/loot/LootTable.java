// Stand-in for Minecraft's LootTable: its pools, rolled for stacks.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraftforge.common.ForgeHooks;

import javax.annotation.Nullable;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();
    private ResourceLocation lootTableId;

    /** Forge: the id the table was loaded under */
    public ResourceLocation getLootTableId() { return lootTableId; }
    public void setLootTableId(ResourceLocation id) { lootTableId = id; }

    @Nullable
    public LootPool getPool(String name) {
        return pools.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    public void addPool(LootPool pool) {
        if (getPool(pool.getName()) != null) throw new IllegalArgumentException("Duplicate pool " + pool.getName());
        pools.add(pool);
    }

    public List<LootPool> getPools() { return pools; }

    /**
     * getRandomItems: each pool whose conditions hold is rolled its number of times; a roll picks
     * one of its item entries whose conditions hold (an alternatives entry stands for its first
     * such child) by weight (quality adds the context's luck times itself) and gives a stack of
     * min..max of it; then Forge's global loot modifiers change the drops.
     */
    public List<ItemStack> m_79129_(LootContext context) {
        List<ItemStack> drops = new ArrayList<>();
        Random random = context.m_78933_();
        for (LootPool pool : pools) {
            if (!pool.conditions.stream().allMatch(c -> c.test(context))) continue;
            List<LootItem> items = new ArrayList<>();
            for (LootPoolEntryContainer e : pool.entries) {
                LootItem chosen = chosen(e, context);
                if (chosen != null) items.add(chosen);
            }
            for (int roll = 0; roll < pool.getRolls(); roll++) {
                int total = 0;
                for (LootItem li : items) total += weight(li, context);
                if (total <= 0) continue;
                int pick = random.nextInt(total);
                for (LootItem li : items) {
                    pick -= weight(li, context);
                    if (pick < 0) {
                        int count = li.min + (li.max > li.min ? random.nextInt(li.max - li.min + 1) : 0);
                        if (count > 0) drops.add(new ItemStack(li.item, count));
                        break;
                    }
                }
            }
        }
        return ForgeHooks.modifyLoot(lootTableId, drops, context);
    }

    /** The item an entry gives where its conditions hold: itself, or an alternatives entry's first child that does; else null. */
    @Nullable
    private static LootItem chosen(LootPoolEntryContainer entry, LootContext context) {
        if (!entry.conditions.stream().allMatch(c -> c.test(context))) return null;
        if (entry instanceof LootItem li) return li;
        if (entry instanceof AlternativesEntry alternatives) {
            for (LootPoolEntryContainer child : alternatives.children) {
                LootItem chosen = chosen(child, context);
                if (chosen != null) return chosen;
            }
        }
        return null;
    }

    private static int weight(LootItem entry, LootContext context) {
        return Math.max(0, (int) Math.floor(entry.weight + entry.quality * context.m_78945_()));
    }
}
