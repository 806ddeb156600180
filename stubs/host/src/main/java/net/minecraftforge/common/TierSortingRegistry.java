// Stand-in for Forge's TierSortingRegistry: the tool tiers in order, which decides what a tool of a tier may harvest.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class TierSortingRegistry {
    /** Lowest first; gold is as low as wood. */
    private static final List<Tier> SORTED = new ArrayList<>(List.of(Tiers.WOOD, Tiers.GOLD, Tiers.STONE, Tiers.IRON, Tiers.DIAMOND, Tiers.NETHERITE));

    /** Places a tier above the tiers it comes after and below those it comes before (the host takes the tiers themselves). */
    public static Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        int at = 0;
        for (Object lower : after) at = Math.max(at, SORTED.indexOf(lower) + 1);
        for (Object higher : before) {
            if (SORTED.indexOf(higher) < at) throw new IllegalArgumentException("Tier " + name + " cannot come after " + after + " and before " + before);
        }
        SORTED.add(at, tier);
        return tier;
    }

    /** True unless the block needs a tier above this one, by the tags of the higher tiers. */
    public static boolean isCorrectTierForDrops(Tier tier, BlockState state) {
        for (int x = SORTED.indexOf(tier) + 1; x < SORTED.size(); x++) {
            TagKey<Block> tag = SORTED.get(x).getTag();
            if (tag != null && state.m_204336_(tag)) return false;
        }
        return true;
    }

    private TierSortingRegistry() { }
}
