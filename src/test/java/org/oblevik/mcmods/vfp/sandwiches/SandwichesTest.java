/*
 * Crafts decker sandwiches through the host on grids from GameFixture.grid and checks their items,
 * food points, names, tooltips and what eating does. stack makes an item from the mod's registry
 * id, points reads a pantry item's available food points, and myWay fills a 3-wide grid with flat
 * bread, a press plate and the given fillings. Most tests compare a decker's points with sums of
 * its ingredients' points, so a change to an ingredient's food value moves the expected numbers
 * with it. One player, made once in start, does every craft and bite.
 */
package org.oblevik.mcmods.vfp.sandwiches;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.Potions;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.LikeFood;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpPantryItem;

/**
 * Decker sandwiches crafted through the recipes the start loads, and eaten.
 */
class SandwichesTest {
    static Level level;
    static Player player;

    @BeforeAll
    static void start() {
        level = GameFixture.start(Dist.DEDICATED_SERVER).server.m_129783_();
        player = new Player(level);
    }

    static ItemStack stack(String id) { return new ItemStack(ForgeRegistries.ITEMS.getValue(ModInfo.r(id))); }

    /**
     * The cast means only pantry items can be measured here, which is why the cheese steak test
     * counts the game item as a literal 8.
     */
    static int points(ItemStack food) { return ((VfpPantryItem) food.m_41720_()).getAvailableFoodPoints(food); }

    static ItemStack myWay(ItemStack... fillings) {
        // Two slots more than the fillings: the bread goes to slot 0, the plate to slot 1, and the
        // fillings follow from slot 2.
        ItemStack[] all = new ItemStack[fillings.length + 2];
        all[0] = stack("flat_bread");
        all[1] = new ItemStack(VfpObj.Sandwich_Press_Plate_obj);
        System.arraycopy(fillings, 0, all, 2, fillings.length);
        // A 3-wide grid has 9 slots, so at most seven fillings fit beside the bread and plate.
        return GameFixture.host.craft(player, GameFixture.grid(3, all));
    }

    @Test
    void aMyWayDeckerIsCraftedFromBreadAPlateAndProteinsAndEatenABiteAtATime() {
        CraftingContainer grid = GameFixture.grid(3, stack("flat_bread"), new ItemStack(VfpObj.Sandwich_Press_Plate_obj), stack("bear_cooked"), stack("ravager_meat"));
        ItemStack decker = GameFixture.host.craft(player, grid);
        assertSame(stack("decker_myway").m_41720_(), decker.m_41720_());
        // The expected points are the plain sum of the three ingredients, with no bonus for a
        // my-way decker.
        int total = points(stack("flat_bread")) + points(stack("bear_cooked")) + points(stack("ravager_meat"));
        assertEquals(total, points(decker), "the food points of its ingredients");
        // The plate is a kept remainder, so slot 1 still holds it after the craft.
        assertSame(VfpObj.Sandwich_Press_Plate_obj, grid.m_8020_(1).m_41720_(), "the press plate stays");

        String text = String.join("\n", GameFixture.host.tooltip(decker, true));
        assertTrue(text.contains(" + " + stack("bear_cooked").m_41786_().getString()), text);
        assertTrue(text.contains(" + " + stack("ravager_meat").m_41786_().getString()), text);
        // Without the true flag the tooltip is the basic one, where no ingredient line with " + "
        // may appear.
        assertFalse(String.join("\n", GameFixture.host.tooltip(decker)).contains(" + "), "the ingredients are in the advanced tooltip only");

        // Set to zero first so that the level read after one bite equals that bite's heal amount.
        player.m_36324_().m_38705_(0);
        player.m_21008_(InteractionHand.MAIN_HAND, decker);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(LikeFood.decker.healAmount(), player.m_36324_().m_38702_(), "one portion a bite");
        // The held decker keeps what is left, total less one portion, so a decker is eaten over
        // several bites.
        assertEquals(total - LikeFood.decker.healAmount(), points(player.m_21120_(InteractionHand.MAIN_HAND)));
        assertTrue(player.m_21220_().stream().anyMatch(e -> Potions.isNamed(e.m_19544_(), "muscle_boosted")), "ravager meat boosts muscles");
    }

    @Test
    void theModsSandwichBreadsMakeAMyWayDecker() {
        ItemStack decker = GameFixture.host.craft(player, GameFixture.grid(3, stack("potato_bread"), new ItemStack(VfpObj.Sandwich_Press_Plate_obj), stack("bear_cooked")));
        assertSame(stack("decker_myway").m_41720_(), decker.m_41720_());
    }

    @Test
    void aRenamedPlateNamesTheDecker() {
        ItemStack plate = new ItemStack(VfpObj.Sandwich_Press_Plate_obj);
        plate.m_41714_(new net.minecraft.network.chat.TextComponent("Big Bear"));
        ItemStack decker = GameFixture.host.craft(player, GameFixture.grid(3, stack("flat_bread"), plate, stack("bear_cooked")));
        assertEquals("Big Bear", decker.m_41786_().getString());
    }

    @Test
    void aDefinedDeckerIsCraftedFromItsRecipeFile() {
        ItemStack bread = stack("portion_bread"), cheese = stack("cheese_ball"), onions = new ItemStack(VfpObj.Sauteed_Alliums_Mushrooms_obj);
        // A 2-wide grid, so the four stacks form a 2 by 2 square: bread and cheese on top, the
        // game item and the onions below.
        ItemStack decker = GameFixture.host.craft(player, GameFixture.grid(2, bread.m_41777_(), cheese.m_41777_(), new ItemStack(Items.f_42580_), onions.m_41777_()));
        assertSame(stack("decker_cheese_steak").m_41720_(), decker.m_41720_());
        // The cheese ball's share comes from getIngredientFoodTotal rather than points, and the
        // game item counts a literal 8.
        int sum = points(bread) + DeckerSandwich.getIngredientFoodTotal(cheese.m_41720_(), cheese) + 8 + points(onions);
        // The sum is raised to at least one decker portion and the file's bonus of 4 is then
        // added; a sum of 20 above the portion gives 24.
        assertEquals(Math.max(sum, LikeFood.decker.healAmount()) + 4, points(decker), "its ingredients (cooked beef's 8 among them) and the file's food bonus");
    }

    @Test
    void twoDeckersAreKingedUnderTheCap() {
        ItemStack a = myWay(stack("bear_cooked")), b = myWay(stack("goat_cooked"));
        // In the 2-wide grid the two deckers fill the left column, and the plate sits to the right
        // of the lower one.
        ItemStack king = GameFixture.host.craft(player, GameFixture.grid(2, a.m_41777_(), ItemStack.f_41583_, b.m_41777_(), new ItemStack(VfpObj.Sandwich_Press_Plate_obj)));
        assertSame(stack("decker_kinged").m_41720_(), king.m_41720_());
        // At this size the kinged decker's points are exactly the two deckers' sum, with no bonus
        // and no cap applied.
        assertEquals(points(a) + points(b), points(king));
    }

    @Test
    void aMyWayDeckerNeedsOnePlateAProteinAndNoDeniedFood() {
        ItemStack plate = new ItemStack(VfpObj.Sandwich_Press_Plate_obj);
        // Each of these must craft nothing: no plate, two plates, no protein filling, or a decker
        // used as a filling.
        assertTrue(GameFixture.host.craft(player, GameFixture.grid(3, stack("flat_bread"), stack("bear_cooked"))).m_41619_(), "no plate");
        assertTrue(GameFixture.host.craft(player, GameFixture.grid(3, stack("flat_bread"), plate.m_41777_(), plate.m_41777_(), stack("bear_cooked"))).m_41619_(), "two plates");
        assertTrue(myWay(new ItemStack(VfpObj.Caramelized_Alliums_obj)).m_41619_(), "no protein");
        // The inner myWay crafts a decker first, which is then passed in as a filling.
        assertTrue(myWay(stack("bear_cooked"), myWay(stack("goat_cooked"))).m_41619_(), "a decker is denied in a my-way decker");
    }

    @Test
    void aMuscleDollopBoostsTheDeckerButIsNoIngredient() {
        ItemStack decker = myWay(stack("bear_cooked"), new ItemStack(VfpObj.Dollop_Muscle_obj));
        // The dollop stays out of the points sum yet still marks the decker, which isMuscleBoosted
        // reads back.
        assertEquals(points(stack("flat_bread")) + points(stack("bear_cooked")), points(decker), "the denied dollop adds no points");
        assertTrue(DeckerSandwich.isMuscleBoosted(decker));
    }

    @Test
    void kingingRefusesAnOversizedDecker() {
        // The cap a decker must stay under to be kinged: one base decker's heal amount plus one
        // typical portion.
        int perDecker = LikeFood.BASE_DECKER.healAmount() + LikeFood.TYPICAL_FOOD_PORTION.healAmount();
        // Seven fillings, the most the 3-wide grid holds, to push this decker over that cap.
        ItemStack big = myWay(stack("bear_cooked"), stack("goat_cooked"), stack("horse_cooked"), stack("llama_cooked"), stack("wolf_cooked"), stack("ravager_meat"), stack("guardian_meat"));
        assertTrue(points(big) > perDecker);
        ItemStack small = myWay(stack("bear_cooked"));
        // The craft is refused even though the other decker is small.
        assertTrue(GameFixture.host.craft(player, GameFixture.grid(2, big, ItemStack.f_41583_, small.m_41777_(), new ItemStack(VfpObj.Sandwich_Press_Plate_obj))).m_41619_(), "an oversized decker");
    }
}
