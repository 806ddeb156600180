/*
 * Starts a dedicated-server game with moonshine_max_potions set to 2 and crafts moonshine drinks
 * on a 3-wide grid through the host. potion builds a potion stack and effects reads a stack's
 * effect list. drink hands a stack to a new player through the item's own method, so effects are
 * checked on a player who had none. Crafting counts are read from player.stats before and after a
 * craft, because the same player crafts in every test.
 */
package org.oblevik.mcmods.vfp.tonics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.SharedGlue;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpObj;
import org.oblevik.mcmods.vfp.common.VfpPotions;

/**
 * Moonshine: potions mixed into tonics and concentrated, tonics relabelled, drunk and put on arrows,
 * foods and gelatin soaked in a potion; then the rules they follow.
 */
class TonicsTest {
    static ServerLevel level;
    static Player player;

    @BeforeAll
    static void start() {
        // The limit of 2 is what makes the three-effect mix in rulesOfMoonshine fail.
        level = GameFixture.start(Dist.DEDICATED_SERVER, "moonshine_max_potions = 2\n").server.m_129783_();
        player = new Player(level);
    }

    static ItemStack potion(Potion potion) { return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion); }

    static ItemStack craft(ItemStack... stacks) {
        // Null arguments leave grid slots empty and so place later stacks by position, three to a
        // row.
        return GameFixture.host.craft(player, GameFixture.grid(3, stacks));
    }

    static List<MobEffectInstance> effects(ItemStack stack) { return PotionUtils.m_43547_(stack); }

    static Player drink(ItemStack drink) {
        Player drinker = new Player(level);
        drink.m_41720_().m_5922_(drink, level, drinker);
        return drinker;
    }

    @Test
    void twoPotionsAndABottleMakeATonicThatGivesBothEffects() {
        // Read first, since the shared player may already have crafted tonics in other tests.
        int counted = player.stats.getOrDefault(VfpObj.Simple_Tonic_stat, 0);
        // Potion, bottle, potion across the top row.
        ItemStack tonic = craft(potion(Potions.f_43590_), new ItemStack(Items.f_42590_), potion(Potions.f_43587_));
        assertEquals(VfpObj.Tonic_Drink_obj, tonic.m_41720_());
        // List equality means the effects must come out in the order of their potions in the grid.
        assertEquals(List.of(MobEffects.f_19600_, MobEffects.f_19605_), effects(tonic).stream().map(MobEffectInstance::m_19544_).toList());
        assertEquals(counted + 1, player.stats.get(VfpObj.Simple_Tonic_stat), "crafting counts a simple tonic");
        Player drinker = drink(tonic);
        assertTrue(drinker.m_21023_(MobEffects.f_19600_) && drinker.m_21023_(MobEffects.f_19605_));
    }

    @Test
    void twoLikePotionsConcentrate() {
        // Potion at slot 0, bottle at slot 3 and potion at slot 6: the left column, top to bottom.
        ItemStack strong = craft(potion(Potions.f_43590_), null, null, new ItemStack(Items.f_42590_), null, null, potion(Potions.f_43590_));
        assertEquals(Items.f_42589_, strong.m_41720_());
        // Amplifier 1 is one level up, and 1800 ticks is 90 seconds.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19600_, 1800, 1)), effects(strong), "a level up, half as long");
    }

    @Test
    void aNameTagRelabelsATonicAndStays() {
        // The part of the name before the bar picks a colour and the part after it becomes the
        // label; a stack of 2 tags lets the test see that none is used up.
        ItemStack tags = new ItemStack(Items.f_42656_, 2).m_41714_(new TextComponent("blue|Bobbins"));
        ItemStack named = craft(TonicDrink.create(potion(Potions.f_43590_), 1), tags);
        assertEquals("Bobbins", named.m_41786_().getString());
        // 0x3C44AA is the colour value the test expects stored for "blue".
        assertEquals(0x3C44AA, named.m_41783_().m_128451_("CustomPotionColor"));
        assertEquals(effects(potion(Potions.f_43590_)), effects(named));
        // Two tags before and two after: the one used comes back as a remainder and no new tag is
        // made.
        assertEquals(2, tags.m_41613_(), "one tag of the stack given back, none made");
    }

    @Test
    void aTonicTipsEightArrows() {
        ItemStack a = new ItemStack(Items.f_42412_);
        // Eight arrows surround the tonic in the centre slot, 4.
        ItemStack arrows = craft(a.m_41777_(), a.m_41777_(), a.m_41777_(), a.m_41777_(), TonicDrink.create(potion(Potions.f_43587_), 1),
                a.m_41777_(), a.m_41777_(), a.m_41777_(), a.m_41777_());
        assertEquals(Items.f_42738_, arrows.m_41720_());
        // One tonic tips all eight arrows.
        assertEquals(8, arrows.m_41613_());
        assertEquals(Potions.f_43587_, PotionUtils.m_43579_(arrows));
    }

    @Test
    void aFoodSoakedInAPotionCarriesItsEffectsAndGelatinBecomesABootlegGelo() {
        // The food keeps its own item and takes on the potion's effect list.
        ItemStack apple = craft(potion(Potions.f_43590_), null, null, new ItemStack(Items.f_42410_));
        assertEquals(Items.f_42410_, apple.m_41720_());
        assertEquals(effects(potion(Potions.f_43590_)), effects(apple));

        ItemStack gelo = craft(potion(Potions.f_43587_), new ItemStack(VfpObj.Gelatin_Ball_obj));
        assertEquals(VfpObj.Bootleg_Gelo_obj, gelo.m_41720_());
        assertTrue(drink(gelo).m_21023_(MobEffects.f_19605_), "eaten, the gelo gives the potion's effect");
    }

    @Test
    void rulesOfMoonshine() {
        // An unlike pair in the concentrating layout makes nothing.
        assertTrue(craft(potion(Potions.f_43590_), null, null, new ItemStack(Items.f_42590_), null, null, potion(Potions.f_43587_)).m_41619_(),
                "unlike potions do not concentrate");
        ItemStack plainTag = new ItemStack(Items.f_42656_);
        assertTrue(craft(TonicDrink.create(potion(Potions.f_43590_), 1), plainTag).m_41619_(), "an unnamed tag gives no label");
        // plainTag is renamed in place here, with nothing after the bar, and then used in the
        // craft.
        ItemStack colorOnly = craft(TonicDrink.create(potion(Potions.f_43590_), 1), plainTag.m_41714_(new TextComponent("red|")));
        assertTrue(!colorOnly.m_41788_() && colorOnly.m_41783_().m_128441_("CustomPotionColor"), "an empty name part changes the colour only");
        int counted = player.stats.getOrDefault(VfpObj.Simple_Tonic_stat, 0);
        // This potion's effect adds one kind, so swamp essence must bring two for the message's
        // three kinds, over the limit of 2 set at start.
        assertTrue(craft(potion(VfpPotions.SWAMP_ESSENCE), new ItemStack(Items.f_42590_), potion(Potions.f_43590_)).m_41619_(),
                "three kinds of effect, over moonshine_max_potions, make no tonic");
        // The refused craft leaves the tonic count unchanged.
        assertEquals(counted, player.stats.getOrDefault(VfpObj.Simple_Tonic_stat, 0));
    }

    @Test
    void aTonicFortifiedWithVinegarResistsMilk() {
        ItemStack vinegar = new ItemStack(ForgeRegistries.ITEMS.getValue(ModInfo.r("foodpowder_vinegar")));
        // Vinegar at slot 4 sits directly under the bottle at slot 1, the layout that fortifies
        // the tonic.
        ItemStack fortified = craft(potion(Potions.f_43590_), new ItemStack(Items.f_42590_), potion(Potions.f_43590_), null, vinegar);
        assertEquals(VfpObj.Tonic_Drink_obj, fortified.m_41720_(), "vinegar below the bottle");
        assertTrue(ItemStacks.hasFlag(fortified, SharedGlue.NBT_TONIC_FORTIFIED, false));
        // The fortified tonic's effect has no curative items, so milk cannot clear it, while a
        // plain tonic's effect keeps at least one.
        assertTrue(drink(fortified).m_21124_(MobEffects.f_19600_).getCurativeItems().isEmpty(), "milk does not cure it");
        assertTrue(!drink(TonicDrink.create(potion(Potions.f_43590_), 1)).m_21124_(MobEffects.f_19600_).getCurativeItems().isEmpty(),
                "a plain tonic's effect milk cures");
    }
}
