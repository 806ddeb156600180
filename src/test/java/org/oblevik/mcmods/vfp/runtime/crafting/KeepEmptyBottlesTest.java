/*
 * Starts a dedicated-server game and crafts in grids built by GameFixture.grid, letting the host
 * match the recipes the mod ships and leave each slot's remainder in the grid. One player, made
 * once in the server's level, does all the crafting. The tests check which containers stay in the
 * grid after a craft, and that a potable water bucket fills bottles only once it is heated. A last
 * test parses a recipe from JSON and checks what its getRemainingItems gives back, slot by slot.
 */
package org.oblevik.mcmods.vfp.runtime.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.capability.ITemperatureChangeable;
import org.oblevik.mcmods.lib.impl.fluid.UniversalFluids;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.water.Water;

/**
 * Crafting with the keep-bottles recipes and the heated-water ingredient, from the recipe files the
 * mod ships.
 */
class KeepEmptyBottlesTest {
    static Player player;

    @BeforeAll
    static void start() { player = new Player(GameFixture.start(Dist.DEDICATED_SERVER).server.m_129783_()); }

    /**
     * Reads the item in one grid slot, which after a craft holds what the recipe left behind.
     */
    static Item at(CraftingContainer grid, int slot) { return grid.m_8020_(slot).m_41720_(); }

    @Test
    void waterUsedInCraftingLeavesItsBottle() {
        // The first argument is the grid width, 3, and the stacks fill slots in order from slot 0.
        CraftingContainer syrup = GameFixture.grid(3, Water.plain(1), new ItemStack(Items.f_42501_));
        assertEquals(Water.sweet(1).m_41720_(), GameFixture.host.craft(player, syrup).m_41720_());
        assertEquals(VfpObj.Our_Empty_Bottle_obj, at(syrup, 0));
        // The second ingredient is used up, leaving slot 1 empty.
        assertTrue(syrup.m_8020_(1).m_41619_());

        // In the 3-wide grid slot 1 is top middle and slot 4 the centre, so the water sits
        // directly above the bowl for the shaped recipe.
        CraftingContainer bowl = GameFixture.grid(3, ItemStack.f_41583_, Water.plain(1), ItemStack.f_41583_, ItemStack.f_41583_, new ItemStack(Items.f_42399_));
        assertEquals(VfpObj.Bowl_Water_obj, GameFixture.host.craft(player, bowl).m_41720_());
        assertEquals(VfpObj.Our_Empty_Bottle_obj, at(bowl, 1), "the shaped recipe keeps the bottle too");
        assertTrue(bowl.m_8020_(4).m_41619_(), "but not the bowl, where the recipe does not say so");
    }

    @Test
    void onlyAHeatedBucketOfPotableWaterFillsBottles() {
        ItemStack bucket = new ItemStack(UniversalFluids.POTABLE_WATER_BUCKET);
        ItemStack bottles = new ItemStack(VfpObj.Our_Empty_Bottle_obj);
        // The test relies on the grid holding this bucket stack itself, since the bucket is heated
        // after the grid is built and the same grid is crafted again.
        CraftingContainer grid = GameFixture.grid(3, bucket, bottles.m_41777_(), bottles.m_41777_(), bottles.m_41777_(), bottles.m_41777_());
        assertTrue(GameFixture.host.craft(player, grid).m_41619_(), "cold water is not boiled");
        ((ITemperatureChangeable) bucket.m_41720_()).setHeated(bucket);
        ItemStack made = GameFixture.host.craft(player, grid);
        // Four empty bottles give a stack of four water bottles.
        assertEquals(4, made.m_41613_());
        assertEquals(Water.bottle(), made.m_41720_());
        assertEquals(Items.f_42446_, at(grid, 0), "the bucket is left");
    }

    @Test
    void jarsAndBowlsAreKeptWhereTheRecipeSaysSo() {
        // Parsing through the serializer lets the test set keepbowls to true without a recipe
        // file; the pattern PB puts a potion to the left of a bowl.
        KeepEmptyBottlesShapedRecipe recipe = KeepEmptyBottlesShapedRecipe.Serializer.INSTANCE.m_6729_(ModInfo.r("test_bowls"), JsonParser.parseString(
                "{\"keepbowls\":true,\"pattern\":[\"PB\"],\"key\":{\"P\":{\"item\":\"minecraft:potion\"},\"B\":{\"tag\":\"forge:bowls\"}},"
                + "\"result\":{\"item\":\"vanillafoodpantry:bowl_water\"}}").getAsJsonObject());
        CraftingContainer grid = GameFixture.grid(3, new ItemStack(Items.f_42589_), new ItemStack(Items.f_42399_));
        assertTrue(recipe.m_5818_(grid, player.m_183503_()));
        // getRemainingItems gives one entry per grid slot; slot 2 and later ones hold nothing.
        NonNullList<ItemStack> left = recipe.getRemainingItems(grid);
        assertEquals(Items.f_42590_, left.get(0).m_41720_(), "a potion leaves its glass bottle");
        assertEquals(Items.f_42399_, left.get(1).m_41720_());
        assertTrue(left.get(2).m_41619_());
    }
}
