/*
 * Checks the mod's bottled water in one shared server level in three ways: drinking it, filling
 * empty bottles from blocks in the world, and pouring fluids into bottles through the fluid
 * handler. Players come from player(), which swaps in a random source that always rolls low, so
 * effects that depend on chance happen every time. fill() and pour() wrap the two ways a bottle
 * gets its contents and return what the bottle became, for comparison. The config option changed
 * here is set back to its default value at the end of the test.
 */
package org.oblevik.mcmods.vfp.water;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.Fluids;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * The mod's water: drunk from its bottle, each flavour with its effects, and drawn from the world
 * or from fluids into its empty bottle.
 */
class WaterTest {
    /**
     * Started once and shared by all the tests in this class.
     */
    static ServerLevel level;

    @BeforeAll
    static void start() { level = GameFixture.start(Dist.DEDICATED_SERVER).server.m_129783_(); }

    /** A player in the level holding the stack, whose every roll comes up lowest. */
    static Player player(ItemStack held) {
        // An anonymous Player subclass, so the random source can be replaced for this player
        // alone.
        Player player = new Player(level) {
            // nextFloat always gives 0.01 and nextInt always 0, so every roll comes out at its
            // lowest and chance effects happen, as the swamp check expects.
            private final Random unlucky = new Random() {
                @Override
                public float nextFloat() { return 0.01f; }

                @Override
                public int nextInt(int bound) { return 0; }
            };

            @Override
            public Random m_21187_() { return unlucky; }
        };
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return player;
    }

    /**
     * The item in the main hand, read after a use to see what the bottle became.
     */
    static Item held(Player player) { return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_(); }

    @Test
    void drinkingWaterGivesItsFlavoursEffectsAndTheBottleBack() {
        Player rose = player(Water.rose(1));
        // The rose drinker is set on fire and poisoned first, so the drink has something to clear.
        rose.m_7311_(100);
        rose.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
        rose.useItem(InteractionHand.MAIN_HAND);
        assertFalse(rose.m_6060_(), "rose water puts out fire");
        assertFalse(rose.m_21023_(MobEffects.f_19614_), "and cures poison");
        // Drinking a single bottle leaves the empty bottle in the hand.
        assertEquals(VfpObj.Our_Empty_Bottle_obj, held(rose));

        Player swamp = player(Water.swamp(1));
        swamp.useItem(InteractionHand.MAIN_HAND);
        assertTrue(swamp.m_21023_(MobEffects.f_19612_) && swamp.m_21023_(MobEffects.f_19620_) && swamp.m_21023_(MobEffects.f_19619_),
                "swamp water may make the drinker hungry, float and glow");

        Player plain = player(Water.plain(2));
        plain.useItem(InteractionHand.MAIN_HAND);
        assertTrue(plain.m_21220_().isEmpty(), "plain water does nothing to the drinker");
        // With two bottles in hand, one stays in the hand and the emptied bottle goes to the
        // inventory.
        assertEquals(1, plain.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertEquals(1, plain.m_150109_().m_18947_(VfpObj.Our_Empty_Bottle_obj), "the bottle goes to the inventory");
    }

    /** What an empty bottle, used on what the player looks at, is filled with. */
    static Item fill(BlockPos at) {
        Player player = player(new ItemStack(VfpObj.Our_Empty_Bottle_obj));
        // lookingAt sets the block that the player's use is aimed at.
        player.lookingAt = at;
        player.useItem(InteractionHand.MAIN_HAND);
        // Returns the item held afterwards, which is the empty bottle if nothing filled it.
        return held(player);
    }

    @Test
    void anEmptyBottleIsFilledAtAWaterSource() throws Exception {
        BlockPos pond = new BlockPos(0, 62, 0), stream = new BlockPos(4, 62, 0), swamp = new BlockPos(8, 62, 0);
        level.m_46597_(pond, Blocks.f_49990_.m_49966_());
        // The same fluid block with a state property set to 3, so it is not a source and a bottle
        // used on it stays empty.
        level.m_46597_(stream, Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, 3));
        level.m_46597_(swamp, Blocks.f_49990_.m_49966_());
        // The biome is overridden at this position only, which makes the water there swamp water.
        level.biomes.put(swamp, Biomes.f_48207_);
        assertEquals(Water.bottle(), fill(pond));
        assertEquals(VfpObj.Our_Empty_Bottle_obj, fill(stream), "only a source fills a bottle");
        assertEquals(Water.swamp(1).m_41720_(), fill(swamp));
        // The option is written as a quoted string, and it is set back to the *DEFAULT* value once
        // checked.
        GameFixture.editConfig("treat_raw_water", "\"true\"");
        assertEquals(Water.dirty(1).m_41720_(), fill(pond), "with treated water, raw water is dirty");
        GameFixture.editConfig("treat_raw_water", "\"*DEFAULT*\"");
    }

    /** What a bottle of the fluid holder makes of a bottle's worth of the fluid, or the empty bottle where it takes none. */
    static ItemStack pour(net.minecraft.world.level.material.Fluid fluid, int amount) {
        IFluidHandlerItem bottle = ItemStacks.getFluidHandler(new ItemStack(VfpObj.Our_Empty_Bottle_obj));
        // The fluid handler fills the bottle in place; getContainer returns the stack the bottle
        // has become.
        bottle.fill(new FluidStack(fluid, amount), FluidAction.EXECUTE);
        return bottle.getContainer();
    }

    @Test
    void waterKindsByFlavourAndByFluid() {
        assertTrue(Water.canWaterCrops(Water.plain(1)) && Water.canWaterCrops(Water.swamp(1)));
        // Both sweetened waters are refused for crops.
        assertFalse(Water.canWaterCrops(Water.birch(1)) || Water.canWaterCrops(Water.sweet(1)), "sugary water is no good for crops");
        Player drinker = player(ItemStack.f_41583_);
        Water plain = (Water) Water.bottle(), swamp = (Water) Water.swamp(1).m_41720_();
        // Chances that drinking triggers thirst: 0.9 for swamp water, 0.75 for dirty water and 0
        // for plain water.
        assertEquals(0.9f, swamp.getThirstTriggerChance(Water.swamp(1), drinker));
        assertEquals(0.75f, ((Water) Water.dirty(1).m_41720_()).getThirstTriggerChance(Water.dirty(1), drinker));
        assertEquals(0f, plain.getThirstTriggerChance(Water.plain(1), drinker));
        assertFalse(swamp.isCureAvailable(drinker, Water.swamp(1)));
        ItemStack hot = Water.plain(1);
        // A cool plain bottle gives 3; once marked heated it gives 1, and swamp water gives 0.
        assertEquals(3, plain.getTemperatureModifier(hot), "cool water relieves heat most");
        plain.setHeated(hot);
        assertEquals(1, plain.getTemperatureModifier(hot));
        assertEquals(0, swamp.getTemperatureModifier(Water.swamp(1)));

        // 1000 is offered, but the bottle keeps only one bottle's worth and becomes a bottle of
        // water.
        assertEquals(Water.bottle(), pour(Fluids.water(), 1000).m_41720_(), "a bottle takes a bottle's worth");
        assertEquals(Water.dirty(1).m_41720_(), pour(Fluids.dirty_water(), 250).m_41720_());
        assertEquals(Water.bottle(), pour(Fluids.potable_water(), 250).m_41720_());
        // Honey gives that fluid's own bottle, not water.
        assertEquals(Items.f_42787_, pour(Fluids.honey(), 250).m_41720_());
        // 200 is less than a bottle needs, so it stays the empty bottle.
        assertEquals(VfpObj.Our_Empty_Bottle_obj, pour(Fluids.water(), 200).m_41720_(), "too little fills nothing");
    }
}
