/*
 * Drives the flint cutter, butcher axe, bucket jars, heat portions and dispensed bowls through one
 * server level that GameFixture starts once, then checks block states, dropped entities, stack
 * counts and uses spent. Crafts go through GameFixture.host.craft on grids built by
 * GameFixture.grid, and what each craft leaves behind is read back from the same container. The
 * level and player are static, so each test places blocks at its own positions and the player's
 * stats carry across tests. Config edits are undone in a finally block so that later tests see the
 * defaults.
 */
package org.oblevik.mcmods.vfp.utensils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSourceImpl;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.capability.ITemperatureChangeable;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * The utensils at work: the flint cutter and butcher axe, the bucket jars, heat portions taken from
 * fuel and food heated up with them, and bowls in a dispenser.
 */
class UtensilsTest {
    /**
     * Set once in start and shared by every test, so blocks placed and entities dropped by one
     * test are still there for the next.
     */
    static ServerLevel level;
    /**
     * One player for all uses and crafts here, so its stats add up across tests; the heated-food
     * count of 1 holds only because a single test here heats food successfully.
     */
    static Player player;

    @BeforeAll
    static void start() {
        // Starts the game fixture as a dedicated server and keeps the level it hands back; every
        // test depends on this having run first.
        level = GameFixture.start(Dist.DEDICATED_SERVER).server.m_129783_();
        player = new Player(level);
    }

    /**
     * A flint cutter with the given number of uses already spent: cutter(0) is fresh, and with 32
     * uses in all, cutter(31) has one left.
     */
    static ItemStack cutter(int used) {
        ItemStack cutter = new ItemStack(VfpObj.Flint_Cutter_obj);
        cutter.m_41721_(used);
        return cutter;
    }

    /**
     * Looks an item up in the Forge item registry under the id that ModInfo.r builds from the
     * short name.
     */
    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(ModInfo.r(id)); }

    @Test
    void aCutterStripsABirchLogAndDropsBark() {
        BlockPos log = new BlockPos(5, 64, 5);
        // The log goes at a position no other test uses, because the level is shared.
        level.m_46597_(log, Blocks.f_50001_.m_49966_());
        ItemStack cutter = cutter(0);
        player.m_21008_(InteractionHand.MAIN_HAND, cutter);
        // Using the cutter on the top face of the log must report CONSUME, the result of a
        // completed strip.
        assertEquals(InteractionResult.CONSUME, cutter.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, cutter, log, Direction.UP)));
        assertSame(Blocks.f_50006_, level.m_8055_(log).m_60734_());
        // The bark is read from the last entity added to the level, so this relies on the bark
        // drop being the newest entity.
        ItemStack bark = ((ItemEntity) level.entities.get(level.entities.size() - 1)).m_32055_();
        assertSame(VfpObj.Birch_Bark_obj, bark.m_41720_());
        // The amount is random, so only its range is checked.
        assertTrue(bark.m_41613_() >= 6 && bark.m_41613_() <= 10, "6 to 10 pieces of bark");
        assertEquals(2, cutter.m_41773_(), "stripping costs two uses");
        // A second use on the same block, now stripped, must give PASS.
        assertEquals(InteractionResult.PASS, cutter.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, cutter, log, Direction.UP)), "a stripped log is left alone");
    }

    @Test
    void twoWornCuttersRepairIntoOne() {
        // Slot 1 is given ItemStack.f_41583_, so the cutters sit in slots 0 and 2, which are
        // checked after the craft.
        CraftingContainer cutters = GameFixture.grid(3, cutter(20), ItemStack.f_41583_, cutter(25));
        ItemStack repaired = GameFixture.host.craft(player, cutters);
        assertSame(VfpObj.Flint_Cutter_obj, repaired.m_41720_());
        // Out of 32 uses, cutter(20) has 12 left and cutter(25) has 7, so the repaired cutter must
        // have 19 left, read as the maximum minus the uses spent.
        assertEquals(12 + 7, repaired.m_41776_() - repaired.m_41773_(), "the uses left of both");
        assertTrue(cutters.m_8020_(0).m_41619_() && cutters.m_8020_(2).m_41619_(), "both cutters are used up");
    }

    @Test
    void aCutterAndFuelGiveHeatPortions() {
        // A fresh cutter in slot 0 and one fuel item in slot 1.
        CraftingContainer fuel = GameFixture.grid(3, cutter(0), new ItemStack(Items.f_42413_));
        ItemStack portions = GameFixture.host.craft(player, fuel);
        assertSame(VfpObj.Heat_Portion_obj, portions.m_41720_());
        // One portion per 200-tick smelt of the fuel's burn time: 1600 / 200 = 8.
        assertEquals(1600 / 200, portions.m_41613_(), "one a smelt of the coal");
        assertTrue(fuel.m_8020_(1).m_41619_());
        // The cutter is handed back into its slot instead of being consumed, with one use spent.
        assertEquals(1, fuel.m_8020_(0).m_41773_(), "the cutter stays, worn by one use");
    }

    @Test
    void aFoodAndHeatPortionsGiveTheHeatedCopy() {
        // The stew's item is cast to ITemperatureChangeable below to read the heated state of the
        // result.
        Item stew = item("veggie_stew");
        ItemStack heated = GameFixture.host.craft(player, GameFixture.grid(3, new ItemStack(stew), new ItemStack(VfpObj.Heat_Portion_obj)));
        // Heating changes only the stack, so the result is the same stew item.
        assertSame(stew, heated.m_41720_());
        assertTrue(((ITemperatureChangeable) stew).isHeated(heated));
        // The stat on the shared player counts this craft.
        assertEquals(1, player.stats.get(VfpObj.Heated_Food_stat), "heated food is counted");
        // Compared as floats with a 1e-6 tolerance: the heated stack's saturation must be exactly
        // twice the plain stack's.
        assertEquals(2 * stew.getFoodProperties(new ItemStack(stew), player).m_38745_(), stew.getFoodProperties(heated, player).m_38745_(), 1e-6,
                "heated, a stew's saturation is doubled");
    }

    @Test
    void aBucketJarIsFilledFromABucketAndToppedUp() {
        // An empty jar and a filled vanilla bucket in the first two slots.
        CraftingContainer fill = GameFixture.grid(3, new ItemStack(VfpObj.Empty_Bucket_Jar_obj), new ItemStack(Items.f_42447_));
        ItemStack full = GameFixture.host.craft(player, fill);
        assertSame(VfpObj.Full_Bucket_Jar_obj, full.m_41720_());
        // The jar must hold exactly one bucket's worth, 1000.
        assertEquals(new FluidStack(Fluids.water(), 1000).getAmount(), Fluids.getBucketFluidAmount(full));
        assertSame(Fluids.water(), Fluids.getBucketFluid(full).getFluid());
        // The bucket is not consumed; the craft leaves the empty bucket in slot 1.
        assertSame(Items.f_42446_, fill.m_8020_(1).m_41720_(), "the bucket is left empty");
        // Uses left equal the fluid amount, 1000 for a full jar.
        assertEquals(1000, BucketJar.getUsesLeft(full));

        // A second jar is filled with 250 of water through its fluid handler, and getContainer
        // gives the stack the fill produced.
        IFluidHandlerItem part = ItemStacks.getFluidHandler(new ItemStack(VfpObj.Empty_Bucket_Jar_obj));
        part.fill(new FluidStack(Fluids.water(), 250), FluidAction.EXECUTE);
        // Combining the full jar with the part-filled jar: the result is a full bucket's worth,
        // the 250 left over stays in slot 0, and slot 1 is used up.
        CraftingContainer topUp = GameFixture.grid(3, full, part.getContainer());
        ItemStack topped = GameFixture.host.craft(player, topUp);
        assertEquals(1000, Fluids.getBucketFluidAmount(topped), "topped up to a bucket");
        assertEquals(250, Fluids.getBucketFluidAmount(topUp.m_8020_(0)), "from the jar in the first slot");
        assertTrue(topUp.m_8020_(1).m_41619_());
    }

    @Test
    void aBucketJarTakesOnlyMoreOfItsFluidUpToABucket() {
        // The same full-jar instance goes into slot 1, so it can be compared by identity
        // afterwards.
        ItemStack full = BucketJar.water();
        CraftingContainer nothing = GameFixture.grid(3, BucketJar.water(), full);
        // Two full jars have nothing to exchange, so the craft gives an empty result.
        assertTrue(GameFixture.host.craft(player, nothing).m_41619_(), "a full jar is not topped up");
        assertSame(full, nothing.m_8020_(1), "and nothing is used");
        IFluidHandlerItem water = ItemStacks.getFluidHandler(full);
        // Draining 600 leaves 400, which makes room for exactly 600 more.
        water.drain(600, FluidAction.EXECUTE);
        // A jar of water refuses a different fluid and fills none of it.
        assertEquals(0, water.fill(new FluidStack(Fluids.honey(), 250), FluidAction.EXECUTE), "no honey in water");
        // Offered 1000, it takes only the 600 that bring it back up to 1000.
        assertEquals(600, water.fill(new FluidStack(Fluids.water(), 1000), FluidAction.EXECUTE));
        // Draining the whole bucket's worth turns the container stack into the empty jar item.
        water.drain(1000, FluidAction.EXECUTE);
        assertSame(VfpObj.Empty_Bucket_Jar_obj, water.getContainer().m_41720_(), "emptied, it is the empty jar");
    }

    @Test
    void theButcherAxeMinesItsTaggedBlocks() {
        // The axe is looked up by id and its item read back from the stack, so every call below
        // uses the same stack and item.
        ItemStack axe = new ItemStack(item("flint_butcher_axe"));
        Item butcher = axe.m_41720_();
        assertTrue(butcher.isCorrectToolForDrops(axe, Blocks.f_50001_.m_49966_()));
        // Speed 6.0 on a block the axe is meant for, against 1.0 on the third block, which gives
        // no drops either.
        assertEquals(6.0f, butcher.m_8102_(axe, Blocks.f_50001_.m_49966_()));
        assertTrue(butcher.isCorrectToolForDrops(axe, Blocks.f_50133_.m_49966_()), "its materials too: a pumpkin");
        assertEquals(6.0f, butcher.m_8102_(axe, Blocks.f_50133_.m_49966_()));
        assertFalse(butcher.isCorrectToolForDrops(axe, Blocks.f_50069_.m_49966_()));
        assertEquals(1.0f, butcher.m_8102_(axe, Blocks.f_50069_.m_49966_()));
    }

    @Test
    void aCutterWearsByUseAndIsRepairedUpToItsUses() {
        ItemStack cutter = cutter(0);
        Item flint = cutter.m_41720_();
        // The block state is passed in directly, so nothing needs to be placed at the position.
        flint.m_6813_(cutter, level, Blocks.f_50001_.m_49966_(), new BlockPos(0, 64, 0), player);
        assertEquals(2, cutter.m_41773_(), "a hard block costs two uses");
        flint.m_6813_(cutter, level, Blocks.f_152540_.m_49966_(), new BlockPos(0, 64, 0), player);
        assertEquals(2, cutter.m_41773_(), "one that breaks at once costs none");

        BlockPos log = new BlockPos(7, 64, 7);
        level.m_46597_(log, Blocks.f_50001_.m_49966_());
        // A null player stands for a machine using the cutter: the log is still stripped, but no
        // use is spent.
        flint.m_6225_(new UseOnContext(level, null, InteractionHand.MAIN_HAND, cutter, log, Direction.UP));
        assertSame(Blocks.f_50006_, level.m_8055_(log).m_60734_());
        assertEquals(2, cutter.m_41773_(), "stripped by a machine, at no cost");

        // cutter(31) has one use left; the fuel craft spends it and leaves slot 0 empty instead of
        // handing the cutter back.
        CraftingContainer last = GameFixture.grid(3, cutter(31), new ItemStack(Items.f_42413_));
        GameFixture.host.craft(player, last);
        assertTrue(last.m_8020_(0).m_41619_(), "the last use used it up");

        // cutter(12) and cutter(2) have 20 and 30 uses left, 50 in all, which is capped at 32, so
        // nothing is spent.
        ItemStack repaired = GameFixture.host.craft(player, GameFixture.grid(3, cutter(12), cutter(2)));
        assertEquals(0, repaired.m_41773_(), "never more than 32 uses");
        // A lone cutter matches no repair recipe.
        assertTrue(GameFixture.host.craft(player, GameFixture.grid(3, cutter(0))).m_41619_(), "one cutter is no repair");
        // Flint is the cutter's repair material; the other item is not.
        assertTrue(flint.m_6832_(cutter, new ItemStack(Items.f_42484_)), "flint mends it");
        assertFalse(flint.m_6832_(cutter, new ItemStack(Items.f_42398_)));
    }

    @Test
    void heatPortionsByTheFuelsBurnTime() {
        // Portions follow burn time divided by 200: a torch gives 2, while a fuel that burns for
        // less than one smelt, or an item that does not burn, gives no result.
        assertEquals(2, GameFixture.host.craft(player, GameFixture.grid(3, cutter(0), new ItemStack(Items.f_42000_))).m_41613_(), "a torch gives two");
        assertTrue(GameFixture.host.craft(player, GameFixture.grid(3, cutter(0), new ItemStack(Items.f_42398_))).m_41619_(), "a stick burns too short");
        assertTrue(GameFixture.host.craft(player, GameFixture.grid(3, cutter(0), new ItemStack(Items.f_42484_))).m_41619_(), "flint is no fuel");
        // An extra heat portion in the grid is allowed and changes nothing: the coal still gives
        // 8.
        assertEquals(8, GameFixture.host.craft(player, GameFixture.grid(3, cutter(0), new ItemStack(VfpObj.Heat_Portion_obj), new ItemStack(Items.f_42413_))).m_41613_(),
                "a heat portion may go with it");
        // Two cutters with the fuel match no recipe.
        assertTrue(GameFixture.host.craft(player, GameFixture.grid(3, cutter(0), cutter(0), new ItemStack(Items.f_42413_))).m_41619_(), "one cutter only");
    }

    @Test
    void theOptionsTurnHeatPortionsAndReheatingOff() throws Exception {
        // The config applies to the whole server, so the finally block restores both options even
        // when an assertion fails, and tests run after this one see the defaults.
        try {
            // Options are passed as name and value pairs.
            GameFixture.editConfig("flint_cutter_for_food_only", "true", "hotcold_food_crafting", "false");
            // With the cutter limited to food, fuel no longer gives heat portions.
            assertTrue(GameFixture.host.craft(player, GameFixture.grid(3, cutter(0), new ItemStack(Items.f_42413_))).m_41619_(), "a cutter for food only");
            // With hot and cold food crafting off, a heat portion no longer heats food.
            assertTrue(GameFixture.host.craft(player, GameFixture.grid(3, new ItemStack(item("veggie_stew")), new ItemStack(VfpObj.Heat_Portion_obj))).m_41619_());
        } finally {
            GameFixture.editConfig("flint_cutter_for_food_only", "false", "hotcold_food_crafting", "true");
        }
        // Back on the defaults, a stew marked as cooled through ITemperatureChangeable is refused
        // by the heating craft.
        ItemStack cooled = new ItemStack(item("veggie_stew"));
        ((ITemperatureChangeable) cooled.m_41720_()).setCooled(cooled);
        assertTrue(GameFixture.host.craft(player, GameFixture.grid(3, cooled, new ItemStack(VfpObj.Heat_Portion_obj))).m_41619_(), "cooled food is not heated");
    }

    @Test
    void aDispensedBowlTakesWater() {
        BlockPos dispenser = new BlockPos(0, 70, 0);
        // A new dispenser block whose facing property is set to Direction.UP, so it dispenses into
        // the block above it.
        level.m_46597_(dispenser, new DispenserBlock(new BlockBehaviour.Properties()).m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.UP));
        // The block entity is added separately; the BlockSourceImpl below reads from this
        // position.
        level.m_151523_(new DispenserBlockEntity(dispenser));
        // Water is placed directly above, where the dispenser faces.
        level.m_46597_(dispenser.m_142300_(Direction.UP), Blocks.f_49990_.m_49966_());
        ItemStack bowls = new ItemStack(Items.f_42399_, 2);
        // The behaviour registered for bowls is called directly with a stack of two, instead of
        // firing the dispenser.
        DispenserBlock.DISPENSER_REGISTRY.get(Items.f_42399_).m_6115_(new BlockSourceImpl(level, dispenser), bowls);
        // One bowl is taken from the stack, and the filled bowl comes out as the newest entity in
        // the level.
        assertEquals(1, bowls.m_41613_());
        assertSame(VfpObj.Bowl_Water_obj, ((ItemEntity) level.entities.get(level.entities.size() - 1)).m_32055_().m_41720_());
    }
}
