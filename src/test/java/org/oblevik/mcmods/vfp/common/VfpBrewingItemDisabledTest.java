package org.oblevik.mcmods.vfp.common;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * With potions_enabled off, a brewing item's effect is not brewed.
 */
class VfpBrewingItemDisabledTest {

    @BeforeAll
    static void start() { VfpBrewingItemTest.start("potions_enabled = false\n"); }

    @Test
    void theReagentBrewsNothing() {
        assertTrue(VfpBrewingItemTest.brewed().m_41619_());
    }
}
