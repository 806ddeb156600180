/*
 * Starts a dedicated-server game on ExampleHost and checks villager trades and block drops
 * involving the mod's content. offers rebuilds every listing for a profession's level with a fresh
 * Random and looks for one whose cost and result match. harvest places a block at one fixed spot
 * in the server's level and breaks it with a new player holding the given tool, and count sums the
 * dropped amount of one item. The tests set the game's own drops beside those that the mod adds.
 */
package org.oblevik.mcmods.vfp.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;

import examplehost.ExampleHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * Villagers trade in the mod's goods, and harvesting blocks gives the mod's extra drops through its
 * global loot modifier.
 */
class TradesAndHarvestDropsTest {
    static ExampleHost host;
    /**
     * Every harvest reuses this one position.
     */
    static final BlockPos AT = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() { host = GameFixture.start(Dist.DEDICATED_SERVER); }

    static boolean offers(VillagerProfession profession, int level, ItemStack cost, ItemStack result) {
        for (VillagerTrades.ItemListing listing : host.villagerTrades.get(profession).get(level)) {
            // Each listing builds its offer once per call, with a new Random each time.
            MerchantOffer offer = listing.m_5670_(null, new Random());
            // A listing counts only when both its cost and its result match the expected stacks.
            if (ItemStack.m_41728_(offer.m_45352_(), cost) && ItemStack.m_41728_(offer.m_45368_(), result)) return true;
        }
        return false;
    }

    @Test
    void villagersTradeInTheModsGoods() {
        assertTrue(offers(VillagerProfession.f_35587_, 1, new ItemStack(VfpObj.Pigtail_Raw_obj, 4), new ItemStack(Items.f_42616_)));
        assertTrue(offers(VillagerProfession.f_35591_, 2, new ItemStack(VfpObj.Squid_Raw_obj, 8), new ItemStack(Items.f_42616_)));
        assertTrue(offers(VillagerProfession.f_35589_, 2, new ItemStack(VfpObj.Guardian_AirSac_obj, 2), new ItemStack(Items.f_42616_)));
        // The mod adds four wandering-trader trades in all, however they are split between the
        // generic and rare lists.
        assertEquals(4, host.wandererGenericTrades.size() + host.wandererRareTrades.size());
    }

    static List<ItemStack> harvest(Block block, ItemStack tool) {
        ServerLevel level = host.server.m_129783_();
        level.m_46597_(AT, block.m_49966_());
        // A fresh player for each harvest keeps one harvest from affecting the next.
        return host.harvest(level, AT, new Player(level), tool);
    }

    static int count(List<ItemStack> drops, ItemLike small) {
        // Sums stack sizes, so one stack of three and three stacks of one both count as 3; an item
        // that did not drop gives 0.
        return drops.stream().filter(s -> s.m_150930_(small.m_5456_())).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void aMushroomBlockGivesMoreMushroomsWithFortune() {
        ItemStack fortune = new ItemStack(Items.f_42398_);
        fortune.m_41663_(Enchantments.f_44987_, 3);
        List<ItemStack> drops = harvest(Blocks.f_50181_, fortune);
        // the game's table drops 0 to 2 at random; with fortune 3 the mod tops that up to three drops at least
        assertTrue(count(drops, Blocks.f_50073_) >= 3, drops.toString());
        assertEquals(0, count(drops, Blocks.f_50181_), "the block itself drops only to silk touch");
        assertTrue(count(harvest(Blocks.f_50180_, fortune), Blocks.f_50072_) >= 3, "brown for brown");

        ItemStack silk = new ItemStack(Items.f_42398_);
        silk.m_41663_(Enchantments.f_44985_, 1);
        assertEquals(0, count(harvest(Blocks.f_50181_, silk), Blocks.f_50073_), "a silk touch harvest is left as it is");
    }

    @Test
    void gravelSometimesGivesRedFlintAndBambooCutWithTheFlintCutterGivesShoots() {
        int redFlint = 0, gravel = 0;
        // Red flint drops at random, so 400 harvests make it very likely to show at least once;
        // the bound also checks that gravel still drops more often than red flint.
        for (int i = 0; i < 400; i++) {
            // The empty stack makes this a bare-handed harvest.
            List<ItemStack> drops = harvest(Blocks.f_49994_, ItemStack.f_41583_);
            redFlint += count(drops, VfpObj.Red_Flint_obj);
            gravel += count(drops, Blocks.f_49994_);
        }
        assertTrue(redFlint > 0 && gravel > redFlint, redFlint + " red flint, " + gravel + " gravel");

        List<ItemStack> drops = harvest(Blocks.f_50570_, new ItemStack(VfpObj.Flint_Cutter_obj));
        assertTrue(count(drops, VfpObj.Raw_Bamboo_Shoots_obj) >= 1, drops.toString());
        assertEquals(0, count(drops, Items.f_41911_), drops.toString());
    }

    @Test
    void aPantryBlockDropsItselfAndAnOreItsCrystalUnlessMinedWithSilkTouch() {
        ItemStack stick = new ItemStack(Items.f_42398_);
        // A pantry block mined with a plain tool drops exactly one of itself.
        assertEquals(1, count(harvest(VfpObj.Flour_Pantry_Block_obj, stick), VfpObj.Flour_Pantry_Block_obj));
        List<ItemStack> drops = harvest(VfpObj.Nether_RockSalt_OreBlock_obj, stick);
        // Exactly one drop: the crystal stands in for the ore block rather than dropping beside
        // it.
        assertEquals(1, drops.size(), drops.toString());
        assertTrue(drops.get(0).m_150930_(VfpObj.RockSalt_Crystals_obj), drops.toString());

        ItemStack silk = new ItemStack(Items.f_42398_);
        silk.m_41663_(Enchantments.f_44985_, 1);
        // With silk touch the ore block drops as itself.
        assertEquals(1, count(harvest(VfpObj.Nether_RockSalt_OreBlock_obj, silk), VfpObj.Nether_RockSalt_OreBlock_obj));
    }
}
