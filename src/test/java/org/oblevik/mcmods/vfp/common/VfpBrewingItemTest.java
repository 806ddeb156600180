package org.oblevik.mcmods.vfp.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.BrewEffect;
import org.oblevik.mcmods.vfp.GameFixture;

/**
 * A brewing item made before the registries are done has its effect brewed once the mod has
 * started, with potion brewing on.
 */
class VfpBrewingItemTest {
    static final Potion THICK = potion("test:thick");
    static final Potion STRONG = potion("test:strong");
    static final VfpBrewingItem REAGENT = new VfpBrewingItem(new VfpProfileSupport("test_reagent", 0L), new BrewEffect(THICK, STRONG)).autoregister();

    private static Potion potion(String id) {
        Potion potion = new Potion().setRegistryName(id);
        ForgeRegistries.POTIONS.register(potion);
        return potion;
    }

    /** Starts the game once the reagent is made. */
    static void start(String configLines) { GameFixture.start(Dist.DEDICATED_SERVER, configLines); }

    /** What the brewing stand makes of a bottle of the thick potion and the reagent. */
    static ItemStack brewed() {
        return BrewingRecipeRegistry.getOutput(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), THICK), new ItemStack(REAGENT));
    }

    @BeforeAll
    static void start() { start(""); }

    @Test
    void theReagentBrewsItsEffect() {
        ItemStack out = brewed();
        assertEquals(Items.f_42589_, out.m_41720_());
        assertSame(STRONG, PotionUtils.m_43579_(out));
    }
}
