/*
 * Tests the additives on the server level of a dedicated-server start: the drying agent dispensed
 * at hives, water and stone, lava sand as furnace fuel, brewing with the additives and waters, the
 * food powder types, and which powders and recipes load with no farming mod installed. dispense
 * places a fresh dispenser and target block at the same two positions on every call, so each call
 * overwrites the blocks of the last one, while spawned entities and logged level events keep
 * building up.
 */
package org.oblevik.mcmods.vfp.agents;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSourceImpl;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpConfig;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpPotions;
import org.oblevik.mcmods.vfp.water.Water;

/**
 * The additives at work: the drying agent in a dispenser, lava sand as fuel, the brewing that
 * potions_enabled brings, and the food powders' types.
 */
class AgentsTest {
    static ServerLevel level;

    @BeforeAll
    static void start() { level = GameFixture.start(Dist.DEDICATED_SERVER).server.m_129783_(); }

    /** The drying agent dispensed at the block in front of a dispenser; what is left of the stack. */
    static ItemStack dispense(BlockState target, ItemStack agents) {
        // The dispenser sits at 0, 64, 0 and faces up, so the target is always at 0, 65, 0, the
        // position the hive check reads back.
        BlockPos dispenser = new BlockPos(0, 64, 0), front = dispenser.m_142300_(Direction.UP);
        level.m_46597_(dispenser, new DispenserBlock(new BlockBehaviour.Properties()).m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.UP));
        level.m_151523_(new DispenserBlockEntity(dispenser));
        level.m_46597_(front, target);
        // The behaviour is fetched from the dispenser registry by the drying agent item and called
        // directly, so no redstone pulse is needed; the stack it returns is what the tests check.
        return DispenserBlock.DISPENSER_REGISTRY.get(VfpObj.Drying_Agent_obj).m_6115_(new BlockSourceImpl(level, dispenser), agents);
    }

    @Test
    void aDispenserUsesTheDryingAgentOnHivesAndWater() {
        // The hive starts with its f_49564_ property at 5, and the test expects 0 there after
        // dispensing.
        BlockState fullHive = new BeehiveBlock(new BlockBehaviour.Properties()).m_49966_().m_61124_(BeehiveBlock.f_49564_, 5);
        ItemStack agents = new ItemStack(VfpObj.Drying_Agent_obj, 3);
        // On a full hive the same stack object comes back, made with 3 and expected at 2, and
        // crystallized honey must be the newest entity in the level.
        assertSame(agents, dispense(fullHive, agents));
        assertEquals(2, agents.m_41613_());
        assertEquals(VfpObj.Crystalized_Honey_obj, ((ItemEntity) level.entities.get(level.entities.size() - 1)).m_32055_().m_41720_());
        assertEquals(0, level.m_8055_(new BlockPos(0, 65, 0)).m_61143_(BeehiveBlock.f_49564_), "the hive is emptied");

        // Water with its level property set to 2 gives back a FILLER powder rather than a water
        // powder.
        ItemStack dud = dispense(Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, 2), new ItemStack(VfpObj.Drying_Agent_obj));
        assertTrue(FoodPowder.is(dud, FoodPowder.Type.FILLER), "flowing water only gives a dud powder");

        // Cleared so that the list checks below see only the events of the next two dispenses.
        level.levelEvents.clear();
        // The stack left at 2 by the hive goes down to 1, and the powder made lands in the
        // dispenser's first slot.
        ItemStack left = dispense(Blocks.f_49990_.m_49966_(), agents);
        assertEquals(1, left.m_41613_());
        ItemStack powder = ((DispenserBlockEntity) level.m_7702_(new BlockPos(0, 64, 0))).m_8020_(0);
        // Either type is accepted, since drying still water can give a dud.
        assertTrue(FoodPowder.is(powder, FoodPowder.Type.WATER) || FoodPowder.is(powder, FoodPowder.Type.FILLER), "water powder, or now and then a dud");
        assertEquals(List.of(1000), level.levelEvents);

        // Stone has nothing to dry: the stack comes back unchanged and a second event, 1001, is
        // logged after 1000.
        assertSame(agents, dispense(Blocks.f_50069_.m_49966_(), agents));
        assertEquals(List.of(1000, 1001), level.levelEvents, "nothing to dry: the dispenser fails");
    }

    static int burnTime(Item fuel) { return ForgeHooks.getBurnTime(new ItemStack(fuel), RecipeType.f_44108_); }

    @Test
    void lavaSandBurnsAsFuel() {
        // A pack counts as 9 portions and a block as 81, so burn times are 2400, 2400 * 9 = 21600
        // and 2400 * 81 = 194400; the drying agent gives 0, so it is no fuel.
        assertEquals(2400, burnTime(VfpObj.Lava_Sand_Portion_obj));
        assertEquals(2400 * 9, burnTime(VfpObj.Lava_Sand_Pack_obj));
        assertEquals(2400 * 81, burnTime(VfpObj.Lava_Sand_Block_obj.m_5456_()));
        assertEquals(0, burnTime(VfpObj.Drying_Agent_obj));
    }

    /**
     * Puts the from potion on a fresh stack, asks Forge's brewing registry for the output with the
     * reagent, and reads the potion back from that output with PotionUtils.
     */
    static Potion brewed(Potion from, Item reagent) {
        return PotionUtils.m_43579_(BrewingRecipeRegistry.getOutput(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), from), new ItemStack(reagent)));
    }

    @Test
    void potionsAreBrewedFromTheAdditivesAndWaters() {
        assertSame(VfpPotions.SWAMP_ESSENCE, brewed(Potions.f_43602_, Water.swamp(1).m_41720_()));
        assertSame(VfpPotions.STRONG_SWAMP_ESSENCE, brewed(VfpPotions.SWAMP_ESSENCE, Items.f_42525_));
        assertSame(VfpPotions.LONG_LEVITATION, brewed(VfpPotions.LEVITATION, Items.f_42451_));
        // Cocoa seedmush brews the strong stimulant from either of two base potions.
        assertSame(VfpPotions.STRONG_STIMULANT, brewed(Potions.f_43599_, VfpObj.Cocoa_Seedmush_obj));
        assertSame(VfpPotions.STRONG_STIMULANT, brewed(Potions.f_43602_, VfpObj.Cocoa_Seedmush_obj));
    }

    @Test
    void foodPowdersByTypeAndFlavour() {
        assertSame(FoodPowder.Type.COCOA, FoodPowder.findType("cocoa"));
        assertNull(FoodPowder.findType("jerky_rub"), "found by the name it was made with, JERKY_MIX");
        assertSame(FoodPowder.Type.FILLER, FoodPowder.findTypeOrFiller("no such powder"));
        // Powder ingredient ids lie from 201 to 1600, and each usage counts its own ids down from
        // its last one, giving 399 for COCOA as a drink flavour.
        assertArrayEquals(new int[] {201, 1600}, FoodPowder.getReservedIngredientIdRange());
        assertEquals(399, FoodPowder.toIngredient(FoodPowder.Type.COCOA, FoodPowder.Usage.DRINK_FLAVOR, null).id(), "ids count down from the usage's last");
        assertEquals("sweet", FoodPowder.toIngredient(FoodPowder.Type.CREAM, FoodPowder.Usage.DRINK_FLAVOR, "sweet").name());
        assertTrue(FoodPowder.Type.COCOA.isDrinkFlavor() && FoodPowder.Type.COCOA.isColorer() && FoodPowder.Type.COCOA.isCookieFlavor());
        assertFalse(FoodPowder.Type.SYRUP.isColorer(), "a colour without the colour use does not colour food");
        assertFalse(FoodPowder.Type.WATER.isCraftable() || FoodPowder.Type.FILLER.isCraftable());
        assertTrue(FoodPowder.Type.SYRUP.isCraftable(), "a vanilla powder can always be made");
        ItemStack cocoa = FoodPowder.get(FoodPowder.Type.COCOA, 3);
        assertEquals(3, cocoa.m_41613_());
        assertTrue(FoodPowder.is(cocoa, FoodPowder.Type.COCOA) && !FoodPowder.is(cocoa, FoodPowder.Type.CARROT));
        assertEquals(8931339, ((FoodPowder) cocoa.m_41720_()).color(cocoa));
    }

    @Test
    void withNoFarmingModAPowderWhoseSourceIsUndefinedIsNotPresent() {
        VfpConfig config = VfpConfig.getInstance();
        // pumpkin is a vanilla item, so its powder is present and the creamsoup_pumpkin recipe
        // loads; tomato, peppercorn and stew_mix have no defined source, so the tomato cream soup
        // goes to the host's skipped recipes instead.
        assertTrue(config.isPresent("pumpkin") && GameFixture.host.recipes.containsKey(ModInfo.r("creamsoup_pumpkin")), "a powder of a vanilla item");
        assertFalse(config.isPresent("tomato") || config.isPresent("peppercorn") || config.isPresent("stew_mix"), "nothing defines their sources");
        assertTrue(GameFixture.host.recipesSkipped.contains(ModInfo.r("creamsoup_tomato")), "the tomato cream soup is left out");
    }
}
