// Stand-in for the support library's Loot: entries that mods queue for loot tables, merged in as each table loads; what a loot roll knows; mob drops added and replaced.
package org.oblevik.mcmods.lib.loot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

import org.apache.logging.log4j.Logger;
import org.oblevik.mcmods.lib.Instructions;

public final class Loot {
    private record Queued(ResourceLocation table, @Nullable String pool, LootPoolEntryContainer entry) { }

    private static final Map<String, List<Queued>> QUEUED = new HashMap<>();

    /** Queues an entry for a table: into the named pool, or into a pool of the mod's own where none is named. */
    public static void addLootEntry(String modid, ResourceLocation table, @Nullable String pool, LootPoolEntryContainer entry) {
        QUEUED.computeIfAbsent(modid, k -> new ArrayList<>()).add(new Queued(table, pool, entry));
    }

    /** The name of a table's pool by its place: "main" for the first, "pool1", "pool2", ... after it. */
    public static String asMinecraftPool(int index) { return index == 0 ? "main" : "pool" + index; }

    public static LootPoolEntryContainer createEntryItem(String name, ItemLike item, int weight, int quality) {
        return createEntryItem(name, item, 1, 1, weight, quality);
    }

    public static LootPoolEntryContainer createEntryItem(String name, ItemLike item, int min, int max, int weight, int quality) {
        return new LootItem(item.m_5456_(), weight, quality, min, max);
    }

    /** The weight of a junk item that fishing brings up, as the game's own junk mostly has. */
    static final int JUNK_WEIGHT = 10;

    /** Queues an item among the junk that fishing brings up. */
    public static void addFishedUpJunk(String modid, String name, ItemLike item) {
        addLootEntry(modid, new ResourceLocation("gameplay/fishing/junk"), asMinecraftPool(0), createEntryItem(name, item, JUNK_WEIGHT, 0));
    }

    /** Queues a junk item that fishing brings up; the chances of coming up worn or enchanted need loot functions, which the host lacks. */
    public static void addFishedUpJunk(String modid, String name, ItemLike item, float damaged, float enchanted) {
        addLootEntry(modid, new ResourceLocation("gameplay/fishing/junk"), asMinecraftPool(0), createEntryItem(name, item, JUNK_WEIGHT, 0));
    }

    /** The weight of an uncommon catch: rarer than junk. */
    static final int UNCOMMON_WEIGHT = 2;

    /** Queues an uncommon item among the junk that fishing brings up. */
    public static void addFishedUpUncommon(String modid, String name, ItemLike item) {
        addLootEntry(modid, new ResourceLocation("gameplay/fishing/junk"), asMinecraftPool(0), createEntryItem(name, item, UNCOMMON_WEIGHT, 0));
    }

    /** Queues an uncommon stack's item among the junk that fishing brings up. */
    public static void addFishedUpUncommon(String modid, String name, ItemStack stack) { addFishedUpUncommon(modid, name, stack.m_41720_()); }

    /** Adds the mod's queued entries for the table that is loading. */
    public static void merge(String modid, Logger log, LootTableLoadEvent event) {
        LootTable table = event.getTable();
        for (Queued q : QUEUED.getOrDefault(modid, List.of())) {
            if (!q.table().equals(event.getName())) continue;
            String poolName = q.pool() != null ? q.pool() : modid;
            LootPool pool = table.getPool(poolName);
            if (pool == null) {
                if (q.pool() != null) {
                    log.warn("No pool {} in loot table {}", poolName, event.getName());
                    continue;
                }
                pool = new LootPool(poolName, 1);
                table.addPool(pool);
            }
            pool.entries.add(q.entry());
            log.debug("Added {} to loot table {}", q.entry(), event.getName());
        }
    }

    /** No conditions. */
    public static final LootItemCondition[] _NOC = new LootItemCondition[0];

    /** True where the context is of a block broken: it knows the block and where. */
    public static boolean hasBlockHarvestingParameters(LootContext lc) {
        return lc.m_78936_(LootContextParams.f_81461_) && lc.m_78936_(LootContextParams.f_81460_);
    }

    /** The better of the tool's fortune and the context's luck. */
    public static int getBetterFortuneOrLuck(LootContext lc) {
        final ItemStack tool = lc.m_78953_(LootContextParams.f_81463_);
        final int fortune = tool == null ? 0 : EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool);
        return Math.max(fortune, (int) lc.m_78945_());
    }

    /** Where the block broken was. */
    public static BlockPos getHarvestedBlockPos(LootContext lc) {
        final Vec3 at = lc.m_78953_(LootContextParams.f_81460_);
        return at == null ? new BlockPos(0, 0, 0)
                : new BlockPos((int) Math.floor(at.f_82479_), (int) Math.floor(at.f_82480_), (int) Math.floor(at.f_82481_));
    }

    /**
     * True where changing the drops is safe to base on the world around: the loot comes of
     * someone's doing (an entity in the context), not of the world being made.
     */
    public static boolean isSafeDropModify(LootContext lc) {
        return lc.m_78952_() != null && lc.m_78936_(LootContextParams.f_81455_);
    }

    /**
     * Adds a stack to a mob's drops. A stack with data of its own (enchanted, say) is marked as
     * loot; a plain one is left plain, to stack with its kind.
     */
    public static void dropLoot(LivingDropsEvent event, ItemStack stack) {
        if (stack.m_41619_()) return;
        final LivingEntity dying = event.getEntityLiving();
        if (stack.m_41782_()) Instructions.markLooted(stack);
        event.getDrops().add(new ItemEntity(dying.m_183503_(), dying.m_20185_(), dying.m_20186_(), dying.m_20189_(), stack));
    }

    /** Puts the item in place of each drop of another, keeping their counts. */
    public static void replaceLoot(LivingDropsEvent event, Item from, Item to) {
        for (ItemEntity drop : event.getDrops()) {
            final ItemStack was = drop.m_32055_();
            if (was.m_41720_() == from) drop.m_32045_(new ItemStack(to, was.m_41613_()));
        }
    }

    /**
     * Puts the stack in place of the drops of either item: in place of the first only, or, with
     * all, of each; where none dropped, nothing changes.
     */
    public static void replaceLoot(LivingDropsEvent event, Item a, Item b, ItemStack with, boolean all) {
        for (ItemEntity drop : event.getDrops()) {
            final Item was = drop.m_32055_().m_41720_();
            if (was == a || was == b) {
                drop.m_32045_(with.m_41777_());
                if (!all) return;
            }
        }
    }

    private Loot() { }
}
