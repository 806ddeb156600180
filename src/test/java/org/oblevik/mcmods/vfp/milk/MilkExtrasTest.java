/*
 * Tests the milk extras on a started game: drinks, teas, cream soups, cheese and butter are looked
 * up by id in the Forge item registry and used by players built by player. That player starts
 * hungry and poisoned, and, when stubborn is true, also blind with an effect that has no curative
 * items, so only the item itself can remove that blindness. used makes the player use the
 * main-hand stack, and held reads back what is left in that hand, which is how each test sees the
 * empty bottle or bowl returned. Each player gets its own new Level rather than the server's.
 */
package org.oblevik.mcmods.vfp.milk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.ItemStackDef;
import org.oblevik.mcmods.lib.impl.effects.MuscleBoostedEffect;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.agents.FoodPowder;
import org.oblevik.mcmods.vfp.common.Ingredient;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.runtime.VfpRewards;

/**
 * The milk extras as the start makes them: milk drinks and teas drunk, cream soups crafted and
 * eaten, cheese and butter with their storage.
 */
class MilkExtrasTest {

    /**
     * Only starts the game; no level is kept, since each player here builds its own.
     */
    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER); }

    /**
     * The tests treat a null result as an unregistered id, as in the cream soup loop and the
     * assertNull at the end.
     */
    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(ModInfo.r(id)); }

    static ItemStack stack(String id) { return new ItemStack(item(id)); }

    /** A hungry, poisoned player, blind too, which milk cannot cure, where asked, holding the stack. */
    static Player player(ItemStack held, boolean stubborn) {
        Player player = new Player(new Level(false));
        // Starts the player at 0, so the values read back later, 10 after a cream soup and 4 after
        // a cheese ball, are what the item gave.
        player.m_36324_().m_38705_(0);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
        MobEffectInstance blindness = new MobEffectInstance(MobEffects.f_19610_, 200);
        // An empty curative list means ordinary milk curing does not remove this blindness, so
        // only a drink that cures everything clears it.
        blindness.setCurativeItems(List.of());
        // The blindness is added only for stubborn players; the others are only poisoned.
        if (stubborn) player.m_7292_(blindness);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return player;
    }

    /** The player after using what they hold. */
    static Player used(Player player) {
        // held reads the main hand after this, which is where the tests look for the returned
        // bottle or bowl.
        player.useItem(InteractionHand.MAIN_HAND);
        return player;
    }

    static Item held(Player player) { return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_(); }

    @Test
    void drinkingAFlavouredMilkDrinkCuresBoostsAndGivesTheBottleBack() {
        // Stubborn, so both the poison and the uncurable blindness must go.
        Player player = used(player(stack("milkdrink_muscle_mix"), true));
        assertFalse(player.m_21023_(MobEffects.f_19614_) || player.m_21023_(MobEffects.f_19610_), "muscle milk cures even what milk cannot");
        assertTrue(player.m_21023_(MobEffects.f_19605_) && player.m_21023_(MuscleBoostedEffect.get()), "and boosts");
        assertEquals(VfpObj.Our_Empty_Bottle_obj, held(player));
    }

    @Test
    void milkDrinksAndBowlsCureByTheirFlavour() {
        // Blindness stays here because its curative list is empty, while the poison goes.
        Player plain = used(player(MilkDrink.plain(1), true));
        assertFalse(plain.m_21023_(MobEffects.f_19614_));
        assertTrue(plain.m_21023_(MobEffects.f_19610_) && plain.m_21023_(MobEffects.f_19605_), "plain milk cures what milk cures and regenerates");
        Player cocoa = used(player(stack("milkdrink_cocoa"), false));
        assertFalse(cocoa.m_21023_(MobEffects.f_19614_) || cocoa.m_21023_(MobEffects.f_19605_), "cocoa cures, with no boost");
        // Use durations: 16 for plain milk against 32 for cocoa, so plain milk is drunk in half
        // the time.
        assertEquals(16, MilkDrink.plain().m_8105_(MilkDrink.plain(1)), "plain milk goes down quicker");
        assertEquals(32, item("milkdrink_cocoa").m_8105_(stack("milkdrink_cocoa")));

        Player bowl = used(player(new ItemStack(VfpObj.Bowl_HoneyMilk_obj), false));
        assertFalse(bowl.m_21023_(MobEffects.f_19614_));
        assertEquals(Items.f_42399_, held(bowl), "the bowl comes back");
    }

    @Test
    void aHeatedTeaGivesItsEffect() {
        TeaDrink tea = (TeaDrink) item("teadrink_bushtea");
        ItemStack hot = new ItemStack(tea);
        // Without setHeated the same tea gives no vigor, as teasByHeatAndMilk shows; 3600 is the
        // duration expected when heated.
        tea.setHeated(hot);
        Player player = used(player(hot, false));
        assertEquals(3600, player.m_21124_(MobEffects.f_19598_).m_19557_(), "hot tea gives vigor");
        assertEquals(VfpObj.Our_Empty_Bottle_obj, held(player));
    }

    @Test
    void teasByHeatAndMilk() {
        Player cold = used(player(stack("teadrink_bushtea"), false));
        assertFalse(cold.m_21023_(MobEffects.f_19598_), "cold tea gives no vigor");
        assertTrue(cold.m_21023_(MobEffects.f_19614_), "nor does plain tea cure");
        ItemStack hotMilky = stack("teadrink_milky_dandtea");
        ((TeaDrink) hotMilky.m_41720_()).setHeated(hotMilky);
        Player milky = used(player(hotMilky, false));
        // Heated milky tea gives 9600, against 3600 for heated plain bush tea.
        assertEquals(9600, milky.m_21124_(MobEffects.f_19598_).m_19557_(), "hot milky tea gives long vigor");
        assertFalse(milky.m_21023_(MobEffects.f_19614_), "and cures as milk does");

        // This player keeps its default food level rather than the hungry 0 from player, so the
        // plain tea is refused while the milky one, which cures, is still drunk.
        Player full = new Player(new Level(false));
        full.m_21008_(InteractionHand.MAIN_HAND, stack("teadrink_dandtea"));
        assertEquals(item("teadrink_dandtea"), held(used(full)), "a full player drinks no plain tea");
        full.m_21008_(InteractionHand.MAIN_HAND, stack("teadrink_milky_bushtea"));
        assertEquals(VfpObj.Our_Empty_Bottle_obj, held(used(full)), "but may drink a curative one");
        // TeaDrink.bush(1) must give a stack of the same item the registry holds for
        // teadrink_bushtea.
        assertEquals(TeaDrink.bush(1).m_41720_(), item("teadrink_bushtea"));
    }

    @Test
    void aCreamSoupIsMadeForEachSoupPowderAndEaten() {
        // Every FoodPowder type with a soup flavour must have a creamsoup item, and every other
        // type must have none.
        for (FoodPowder.Type powder : FoodPowder.Type.values())
            assertEquals(powder.isSoupFlavor(), item("creamsoup_" + powder.name_lowercased()) != null, powder.name());
        // Shaped layout in the 3x3 grid: slots 0, 1, 3 and 4 form the top-left 2x2, with heavy
        // milk and a powder on the top row and a powder and a bowl below.
        CraftingContainer grid = new CraftingContainer(3, 3);
        grid.m_6836_(0, stack("milkdrink_heavy"));
        grid.m_6836_(1, stack("foodpowder_pumpkin"));
        grid.m_6836_(3, stack("foodpowder_pumpkin"));
        grid.m_6836_(4, new ItemStack(Items.f_42399_));
        Player player = player(ItemStack.f_41583_, false);
        ItemStack soup = GameFixture.host.craft(player, grid);
        assertEquals(item("creamsoup_pumpkin"), soup.m_41720_());
        assertEquals(VfpObj.Our_Empty_Bottle_obj, grid.m_8020_(0).m_41720_(), "the cream leaves its bottle");
        // The soup's crafting experience must be the amount its LikeFood kind declares.
        assertEquals(LikeFood.cream_soup.craftExperience(), VfpRewards.getCraftingXp(soup));

        player.m_21008_(InteractionHand.MAIN_HAND, soup);
        used(player);
        // From 0, eating the soup must leave the food level at 10.
        assertEquals(10, player.m_36324_().m_38702_());
        assertFalse(player.m_21023_(MobEffects.f_19614_), "cream soup cures as milk does");
        assertTrue(player.m_21023_(MobEffects.f_19605_), "and regenerates");
        assertEquals(Items.f_42399_, held(player));
    }

    @Test
    void cheeseAndButterAndTheirStorageBlockExist() {
        // Each object is checked by registry id, by its VfpObj field and by the LikeFood sample
        // item, so these lookups must all agree.
        assertEquals(VfpObj.CheeseBall_obj, item("cheese_ball"));
        assertEquals(VfpObj.CheeseBall_obj, LikeFood.cheese_portion.sampleitem());
        assertEquals(VfpObj.Cheese_Pantry_Block_obj, ForgeRegistries.BLOCKS.getValue(ModInfo.r("cheese_pantry_block")));
        assertEquals(VfpObj.Cheese_Pantry_Block_obj, ((BlockItem) item("cheese_pantry_block")).m_40614_());
        assertEquals(VfpObj.Butter_obj, LikeFood.butter.sampleitem());
        assertEquals(VfpObj.Portion_Butter_obj, LikeFood.butter_dab.sampleitem());
        assertEquals(VfpObj.Butter_Brick_obj, item("butter_brick"));
        assertEquals(VfpObj.Condensed_Milk_obj, item("portion_condensed_milk"));
        assertEquals(LikeFood.cheese_portion.craftExperience(), VfpRewards.getCraftingXp(new ItemStack(VfpObj.CheeseBall_obj)));

        Player player = used(player(new ItemStack(VfpObj.CheeseBall_obj), false));
        assertEquals(4, player.m_36324_().m_38702_(), "a cheese ball feeds");
    }

    @Test
    void flavoursRegisterOnceAndPlainAndHeavyAreReserved() {
        // Each register call must return false: for a new ingredient named heavier, and for
        // flavours the start has already registered for milk drinks, teas and cream soups.
        assertFalse(MilkDrink.register(new Ingredient("heavier", 1, ItemStackDef.UNUSED)));
        assertFalse(MilkDrink.register(FoodPowder.Type.COCOA));
        assertFalse(TeaDrink.register(FoodPowder.Type.BUSHTEA));
        assertFalse(CreamSoup.register(FoodPowder.Type.PUMPKIN));
        // MELON is never registered, so MilkDrink.other gives an empty stack and no
        // milkdrink_melon item exists.
        assertTrue(MilkDrink.other(FoodPowder.Type.MELON, 1).m_41619_(), "no drink of a flavour never registered");
        assertNull(item("milkdrink_melon"));
    }
}
