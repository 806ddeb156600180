/*
 * Tests misc items used directly in the server's level at one fixed position, AT: flesh meal on a
 * crop and on nether wart, kelp used on a water source, and the kelp shake consumed. Each test
 * sets the block at AT itself first, so it does not depend on what an earlier test left there.
 * holding gives a fresh player in that level the stack to use.
 */
package org.oblevik.mcmods.vfp.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpPotions;

/**
 * The misc helper's objects at work: flesh meal on a crop and on nether wart, produce washed at a
 * water source, the kelp shake drunk.
 */
class MiscTest {
    /**
     * One shared position; every test overwrites the block here before using it.
     */
    static final BlockPos AT = new BlockPos(0, 62, 0);
    static ServerLevel level;

    @BeforeAll
    static void start() { level = GameFixture.start(Dist.DEDICATED_SERVER).server.m_129783_(); }

    static Player holding(ItemStack held) {
        Player player = new Player(level);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return player;
    }

    @Test
    void fleshMealGrowsACropByHandAndFromADispenser() {
        // A new CropBlock's state is placed here, so the test needs no registered crop.
        level.m_46597_(AT, new CropBlock(new BlockBehaviour.Properties().m_60910_()).m_49966_());
        ItemStack meal = new ItemStack(VfpObj.Flesh_Meal_obj, 2);
        Player player = holding(meal);
        // Calls the item's method directly with a context aimed at the top face of AT, holding a
        // stack of 2.
        assertEquals(InteractionResult.SUCCESS, VfpObj.Flesh_Meal_obj.m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, meal, AT, Direction.UP)));
        // At least 2 age stages from one use, and one of the two meal items used up.
        assertTrue(level.m_8055_(AT).m_61143_(CropBlock.AGE) >= 2);
        assertEquals(1, meal.m_41613_());
        assertNotNull(DispenserBlock.DISPENSER_REGISTRY.get(VfpObj.Flesh_Meal_obj), "a dispenser uses it too");
    }

    @Test
    void fleshMealGrowsNetherWartWhichBoneMealDoesNot() {
        level.m_46597_(AT, Blocks.f_50200_.m_49966_());
        ItemStack meal = new ItemStack(VfpObj.Flesh_Meal_obj, 2);
        assertEquals(InteractionResult.SUCCESS, VfpObj.Flesh_Meal_obj.m_6225_(new UseOnContext(level, holding(meal), InteractionHand.MAIN_HAND, meal, AT, Direction.UP)));
        // One use takes nether wart straight to 3, which the message calls its full age.
        assertEquals(3, level.m_8055_(AT).m_61143_(NetherWartBlock.AGE), "grown to its full age");
        assertEquals(1, meal.m_41613_());
    }

    @Test
    void kelpWashedAtAWaterSource() {
        level.m_46597_(AT, Blocks.f_49990_.m_49966_());
        Player player = holding(new ItemStack(Items.f_41910_, 2));
        // Where the player looks and whether it sneaks are set by hand; useItemOn acts on the
        // block at lookingAt.
        player.lookingAt = AT;
        player.useItemOn(InteractionHand.MAIN_HAND);
        // Without sneaking no washed kelp appears; once sneaking, one of the two kelp becomes
        // washed kelp in the inventory and one stays in the hand.
        assertEquals(0, player.m_150109_().m_18947_(VfpObj.Washed_Kelp_obj), "only while sneaking");
        player.shiftKeyDown = true;
        player.useItemOn(InteractionHand.MAIN_HAND);
        assertEquals(1, player.m_150109_().m_18947_(VfpObj.Washed_Kelp_obj));
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_(), "one kelp washed");
    }

    @Test
    void theKelpShakeFeedsAndKelps() {
        Player player = new Player(level);
        // Food level 10 before drinking, so any rise above 10 shows that the shake fed.
        player.m_36324_().m_38705_(10);
        ItemStack shake = new ItemStack(VfpObj.Kelp_Shake_obj);
        // Calls the item's own method with the stack, level and player directly, not through the
        // player's useItem as other tests do; the effect and the food must follow from this call
        // alone.
        shake.m_41720_().m_5922_(shake, level, player);
        assertTrue(player.m_21023_(VfpPotions.KELPED));
        assertTrue(player.m_36324_().m_38702_() > 10, "it feeds");
    }
}
