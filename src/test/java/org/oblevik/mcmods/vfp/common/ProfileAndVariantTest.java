/*
 * Checks the data rules behind the items without starting a game. It covers how a profile's trait
 * bits decide thirst and the item or block type, and how a variant or a suffix derives a new
 * profile. It also covers how variants compare and carry data, and how a combined LikeFood sums
 * its parts.
 */
package org.oblevik.mcmods.vfp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.LiquidType;

/**
 * The rules of profiles, variants and like-foods that the items are built on.
 */
class ProfileAndVariantTest {

    @Test
    void profileTraitsAndDerivatives() {
        // The trait bits are OR-ed into one mask. Edible, liquid and dehydrating together is the
        // case in which causesThirst is expected to be true.
        VfpProfileSupport soup = new VfpProfileSupport("soup", VfpProfileSupport._EDIBLE|VfpProfileSupport._LIQUID|VfpProfileSupport._DEHYDRATING);
        assertTrue(soup.isItem());
        assertTrue(soup.causesThirst(), "a liquid causes thirst only when dehydrating");
        assertEquals(LiquidType.DEHYDRATING_FOOD, soup.thirstType());
        // Turning the same profile into a block is expected to drop its thirst type to NONE,
        // whatever its liquid bits say.
        soup.setTypeBlock();
        assertEquals(LiquidType.NONE, soup.thirstType(), "blocks never report thirst");

        VfpProfileSupport stew = new VfpProfileSupport("stew", VfpProfileSupport._EDIBLE);
        VfpVariant dry = new VfpVariant(3, "dry_stew", LikeFood.air, VfpCapacity.SMALL_STACK).attrmask(VfpProfileSupport._DENSE);
        // The derived profile takes the variant's id and capacity and adds its dense bit to stew's
        // bits. The variant's air food still leaves it not edible.
        VfpProfile derived = stew.derivative(dry);
        assertEquals("dry_stew", derived.fmlid());
        assertEquals(VfpCapacity.SMALL_STACK, derived.capacity());
        assertTrue(derived.isDense(), "merge-mode variant bits are added");
        assertFalse(derived.isEdible(), "a variant whose food is nothing is not edible");
        // The suffix form joins the base id and the suffix with an underscore, so stew and block
        // give stew_block, which reports itself as a block.
        assertEquals("stew_block", stew.derivative("block", false).fmlid());
        assertTrue(stew.derivative("block", false).isBlock());
    }

    @Test
    void variantEqualityOrderAndData() {
        VfpVariant a = new VfpVariant(1, "one", LikeFood.bread, "data", null);
        // Equality is expected to rest on number and id alone, since a bread food with data equals
        // an air food without it.
        assertEquals(a, new VfpVariant(1, "one", LikeFood.air));
        assertNotEquals(a, new VfpTransientVariant(1, 1, "one", null, null, null), "another class is never equal");
        // Variants order by number, so 1 sorts before 2.
        assertTrue(a.compareTo(new VfpVariant(2, "two")) < 0);
        assertEquals("data", a.datadata(String.class));
        // datadata hands back the stored data only when asked for its class, so asking for Integer
        // here yields null.
        assertNull(a.datadata(Integer.class));
        // A variant made with no food gets air.
        assertEquals(LikeFood.air, new VfpVariant(4, "nofood").food());
    }

    @Test
    void mealsCombineTheirFoods() {
        LikeFood meal = new LikeFood("meal", 0, LikeFood.bread, LikeFood.combo_boost1);
        assertEquals(LikeFood.bread.healAmount() + LikeFood.combo_boost1.healAmount(), meal.healAmount());
        assertEquals(LikeFood.bread.saturationModifier() + LikeFood.combo_boost1.saturationModifier(), meal.saturationModifier(), 1e-6,
                "an enhancer's saturation is added on top");
        assertTrue(LikeFood.something(meal));
        assertFalse(LikeFood.something(LikeFood.air));
        assertTrue(LikeFood.TOWERING_MEGAWICH.isOversized());
    }
}
