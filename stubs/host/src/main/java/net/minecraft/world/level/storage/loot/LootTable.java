// Stand-in for Minecraft's LootTable: its pools.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    @Nullable
    public LootPool getPool(String name) {
        return pools.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    public void addPool(LootPool pool) {
        if (getPool(pool.getName()) != null) throw new IllegalArgumentException("Duplicate pool " + pool.getName());
        pools.add(pool);
    }

    public List<LootPool> getPools() { return pools; }
}
