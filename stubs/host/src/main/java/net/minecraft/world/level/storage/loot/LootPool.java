// Stand-in for Minecraft's LootPool: named, rolled a number of times over its entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootPool {
    private final String name;
    private final int rolls;
    public final List<LootPoolEntryContainer> entries = new ArrayList<>();
    /** The pool is rolled only where all of these hold. */
    public final List<LootItemCondition> conditions = new ArrayList<>();

    public LootPool(String name, int rolls) {
        this.name = name;
        this.rolls = rolls;
    }

    public String getName() { return name; }

    public int getRolls() { return rolls; }
}
