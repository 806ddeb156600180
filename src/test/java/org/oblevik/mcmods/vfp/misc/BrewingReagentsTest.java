/*
 * Tests brewing outputs through Forge's BrewingRecipeRegistry once the game has started. brew asks
 * the registry for the result of one bottle with one reagent, and potion makes a potion item
 * carrying a given potion. Outputs are read back with PotionUtils and compared by identity with
 * the vanilla potions.
 */
package org.oblevik.mcmods.vfp.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * The mod's reagents that brew as vanilla ones do, in the brewing stand once the game has started.
 */
class BrewingReagentsTest {
    @BeforeAll
    static void start() { GameFixture.start(Dist.DEDICATED_SERVER); }

    /**
     * Returns whatever the registry gives for this pair; the assertions read its potion or item,
     * so an unbrewable pair fails them.
     */
    static ItemStack brew(ItemStack bottle, Item reagent) { return BrewingRecipeRegistry.getOutput(bottle, new ItemStack(reagent)); }

    static ItemStack potion(Potion potion) { return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion); }

    @Test
    void fireProofingPowderBrewsFireResistanceAndTheFermentedFeatherCorrupts() {
        // Each line brews one vanilla potion with a mod reagent and expects one other vanilla
        // potion; a long form going in must come out long.
        assertSame(Potions.f_43610_, PotionUtils.m_43579_(brew(potion(Potions.f_43602_), VfpObj.Fire_Proofing_Powder_obj)));
        assertSame(Potions.f_43605_, PotionUtils.m_43579_(brew(potion(Potions.f_43603_), VfpObj.Fermented_Feather_obj)), "night vision turns invisibility");
        assertSame(Potions.f_43606_, PotionUtils.m_43579_(brew(potion(Potions.f_43604_), VfpObj.Fermented_Feather_obj)), "keeping its long form");
    }

    @Test
    void batPoopMakesASplashPotionLingering() {
        // A vanilla reagent first turns the potion into a splash potion, which then goes in with
        // the bat poop; the potion kind must survive both steps.
        ItemStack splash = brew(potion(Potions.f_43584_), Items.f_42403_);
        assertEquals(Items.f_42736_, splash.m_41720_());
        ItemStack lingering = brew(splash, VfpObj.Bat_Poop_obj);
        assertEquals(Items.f_42739_, lingering.m_41720_());
        assertSame(Potions.f_43584_, PotionUtils.m_43579_(lingering), "the same potion");
    }
}
