/*
 * Exercises a fertilizer item on a started dedicated server: used by hand on a crop and on a block
 * that takes no bone meal, fired from a dispenser, and read for its compost amendment data. MEAL,
 * CROP and AT are built once and shared by every test. Each use first places its own block at AT,
 * so no test depends on the block another left. level is set in start and must exist before any
 * test runs.
 */
package org.oblevik.mcmods.vfp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSourceImpl;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.api.farm.AmendmentType;
import org.oblevik.mcmods.lib.api.farm.MixType;
import org.oblevik.mcmods.lib.api.farm.TendingContext;
import org.oblevik.mcmods.vfp.GameFixture;

/**
 * A fertilizer acts as bone meal on the blocks of the host's level, by hand and from a dispenser,
 * and its amendment data decides what it adds to a mix.
 */
class VfpFertilizerItemTest {
    static final VfpFertilizerItem MEAL = new VfpFertilizerItem(new VfpProfileSupport("test_meal", 0L));
    static final Block CROP = new CropBlock(new BlockBehaviour.Properties().m_60910_());
    static final BlockPos AT = new BlockPos(0, 64, 0);
    static ServerLevel level;

    @BeforeAll
    static void start() { level = GameFixture.start(Dist.DEDICATED_SERVER).server.m_129783_(); }

    /**
     * Places the block at AT, gives a new player the held stack in the main hand, and uses MEAL on
     * the top face of AT. Because the player is new, its use stat for MEAL starts at 0. The stat
     * must then be 1 exactly when the result is SUCCESS and 0 otherwise, so every caller checks
     * that rule too.
     */
    static InteractionResult useOn(Level world, Block block, ItemStack held) {
        world.m_46597_(AT, block.m_49966_());
        Player player = new Player(world);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        InteractionResult result = MEAL.m_6225_(new UseOnContext(world, player, InteractionHand.MAIN_HAND, held, AT, Direction.UP));
        assertEquals(result == InteractionResult.SUCCESS ? 1 : 0, player.statCounts.getOrDefault(Stats.f_12982_.m_12902_(MEAL), 0));
        return result;
    }

    /**
     * Reads AGE from the state at AT, which only works while a crop stands there.
     */
    static int age(Level world) { return world.m_8055_(AT).m_61143_(CropBlock.AGE); }

    @Test
    void usedOnACropItGrowsItOnTheServerAndIsUsedUp() {
        ItemStack held = new ItemStack(MEAL);
        assertEquals(InteractionResult.SUCCESS, useOn(level, CROP, held));
        // The crop starts at age 0, so at least 2 means at least the two steps the message allows.
        assertTrue(age(level) >= 2, "two to five steps of growth");
        // With one in hand the stack ends empty, yet the stat check inside useOn has already
        // counted the use.
        assertTrue(held.m_41619_(), "the last one is used, and its use still counts for the fertilizer");
        assertTrue(level.levelEvents.contains(1505), "bone meal's particles");

        // On a Level made with true, the use still reports SUCCESS but neither grows the crop nor
        // takes an item, so the two-item stack keeps 2.
        Level client = new Level(true);
        ItemStack two = new ItemStack(MEAL, 2);
        assertEquals(InteractionResult.SUCCESS, useOn(client, CROP, two));
        assertEquals(0, age(client), "the client only agrees: the server grows the crop");
        assertEquals(2, two.m_41613_());
    }

    @Test
    void blocksThatTakeNoBoneMealAreLeftAlone() {
        ItemStack held = new ItemStack(MEAL, 3);
        // A block that takes no bone meal gives PASS, and its state and all three items stay as
        // they were.
        assertEquals(InteractionResult.PASS, useOn(level, Blocks.f_50069_, held));
        assertEquals(Blocks.f_50069_.m_49966_(), level.m_8055_(AT));
        assertEquals(3, held.m_41613_());
    }

    @Test
    void aDispenserFertilizesTheBlockItFacesAndClicksByItsResult() {
        // Runs the setup's enqueued work so the behaviour set up for MEAL is in the dispenser
        // registry before the lookup below.
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        VfpFertilizerItem.initDispenseBehavior(setup, MEAL);
        setup.runEnqueuedWork();
        // The dispenser sits one block below AT and faces up, so the block it faces is AT.
        BlockPos dispenser = AT.m_142300_(Direction.DOWN);
        BlockState facingUp = new DispenserBlock(new BlockBehaviour.Properties()).m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.UP);
        level.m_46597_(dispenser, facingUp);
        ItemStack stack = new ItemStack(MEAL, 3);
        // Each round clears the events first, so its assert sees only that dispense. A crop is
        // expected to give 2005 then 1000, and the other block 1001 alone.
        for (Block target : List.of(CROP, Blocks.f_50069_, CROP)) {
            level.m_46597_(AT, target.m_49966_());
            level.levelEvents.clear();
            DispenserBlock.DISPENSER_REGISTRY.get(MEAL).m_6115_(new BlockSourceImpl(level, dispenser), stack);
            assertEquals(target == CROP ? List.of(2005, 1000) : List.of(1001), level.levelEvents, "at " + target);
        }
        assertTrue(age(level) >= 2);
        // Three items and two crops grown leave one, since the middle round used none.
        assertEquals(1, stack.m_41613_(), "one used for each crop grown");
    }

    @Test
    void amendmentDataOverridesTheCompostTypeAndStrength() {
        ItemStack meal = new ItemStack(MEAL);
        TendingContext use = new TendingContext(meal, null);
        assertEquals(AmendmentType.NUTRIENT, MEAL.getCompostType(meal));
        // Without amendment data the compost type is NUTRIENT and the strength is 1.
        assertEquals(1, MEAL.defaultStrength(use));
        // addCompostTypeOverride returns the tag it wrote, and 2.9 is stored in it under CARBON's
        // id. The type then reads CARBON, the general use name is that id, and the strength is 2,
        // which is 2.9 truncated.
        VfpFertilizerItem.addCompostTypeOverride(meal, AmendmentType.CARBON).m_128350_(AmendmentType.CARBON.id(), 2.9F);
        assertEquals(AmendmentType.CARBON, MEAL.getCompostType(meal));
        assertEquals(AmendmentType.CARBON.id(), MEAL.getFertilizerGeneralUseName(meal));
        assertEquals(2, MEAL.defaultStrength(use), "the general use field, truncated");

        ItemStack copy = new ItemStack(MEAL);
        // A filter that rejects every key copies nothing. copyDefinition returns null, and the
        // target keeps no tag at all rather than an empty one.
        assertNull(VfpFertilizerItem.copyDefinition(meal, copy, (key, value) -> false));
        assertNull(copy.m_41783_(), "no empty data is left behind");
    }

    @Test
    void fleshMealFeedsACompostWithIronAndCarbon() {
        VfpFertilizerItem flesh = new VfpFertilizerItem(new VfpProfileSupport("test_flesh_meal", 0L));
        // The new item is put in VfpObj.Flesh_Meal_obj before its ingredients are read.
        VfpObj.Flesh_Meal_obj = flesh;
        Map<AmendmentType, Number> mix = new LinkedHashMap<>();
        flesh.defaultCompostIngredients(new TendingContext(new ItemStack(flesh), null), mix::put);
        // Worked ratios: iron is 0.0375, a tenth of the 0.375 nitrogen, and carbon is 0.046875, an
        // eighth of it. Map.equals ignores the LinkedHashMap's order.
        assertEquals(Map.of(AmendmentType.NITROGEN, 0.375F, AmendmentType.IRON, 0.0375F, AmendmentType.CARBON, 0.046875F), mix);

        CompoundTag definition = new CompoundTag();
        definition.m_128350_(AmendmentType.IRON.id(), 2F);
        definition.m_128359_(AmendmentType.JUJU.id(), "strong");
        definition.m_128350_("iron", 5F);
        mix.clear();
        VfpFertilizerItem.transferMixables(definition, MixType.COMPOST, mix::put);
        // The number under IRON's full id passes. The string under JUJU's id and the number under
        // the bare key iron are both dropped, leaving IRON at 2.
        assertEquals(Map.of(AmendmentType.IRON, 2F), mix, "numbers under full amendment ids only");
    }
}
