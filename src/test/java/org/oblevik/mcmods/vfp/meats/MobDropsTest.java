/*
 * Tests the mod's drops from mobs killed in the server's level, and the Bane of Ocelots used on an
 * ocelot. The static helpers here are shared by the other meats tests. mob creates an entity of a
 * type id in level, player gives a new player the held stack, killedBy kills through
 * ExampleHost.kill with a damage source from the player and returns the drops, and count and
 * stacks total the items or stacks of one item. level is a static field that each test class's
 * start overwrites with its own server's level, so the helpers use the level of whichever class
 * started last.
 */
package org.oblevik.mcmods.vfp.meats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import examplehost.ExampleHost;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.oblevik.mcmods.vfp.GameFixture;
import org.oblevik.mcmods.vfp.common.VfpObj;

/**
 * Mobs killed in the server's level drop the mod's parts and meats, more with a butchering tool,
 * and an ocelot gives up its life essence to the Bane of Ocelots.
 */
class MobDropsTest {
    /** Another mod's butcher knife, which the forge butcher-axe tag names (test data). */
    static final Item KNIFE = new Item(new Item.Properties()).setRegistryName("test:butcher_knife");
    /**
     * Shared by every class in the package that uses these helpers, and set by whichever start ran
     * last.
     */
    static ServerLevel level;

    @BeforeAll
    static void start() {
        // KNIFE is registered before GameFixture.start, so it is already in the item registry when
        // the game starts.
        ForgeRegistries.ITEMS.register(KNIFE);
        level = GameFixture.start(Dist.DEDICATED_SERVER).server.m_129783_();
    }

    /**
     * Unchecked cast: the caller picks the entity class through the variable it assigns to, and a
     * wrong pick fails with a ClassCastException at that assignment.
     */
    @SuppressWarnings("unchecked")
    static <T extends Entity> T mob(String id) { return (T) EntityType.m_20632_(id).get().m_20615_(level); }

    /**
     * Makes a new player in the current level with held in the main hand, so each kill starts from
     * a player with no other state.
     */
    static Player player(ItemStack held) {
        Player player = new Player(level);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return player;
    }

    /**
     * The damage source is built from the player, which is what makes the kill count as a player's
     * kill for the player-only drops asserted below.
     */
    static List<ItemStack> killedBy(LivingEntity mob, Player player) { return ExampleHost.kill(mob, DamageSource.m_19344_(player)); }

    /** The items of one kind dropped, in all. */
    static int count(List<ItemStack> drops, Item item) { return drops.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum(); }

    /**
     * Counts stacks, not items: pork dropped as two stacks of one gives 2 here, as it would from
     * count, but two items in one stack give 1.
     */
    static long stacks(List<ItemStack> drops, Item item) { return drops.stream().filter(s -> s.m_150930_(item)).count(); }

    @Test
    void aMobKilledByAPlayerDropsTheModsPartsAndMeats() {
        List<ItemStack> pig = killedBy(mob("pig"), player(ItemStack.f_41583_));
        // At least one hocks, and at least two pork stacks, the second being the top-up for a
        // player's kill.
        assertTrue(count(pig, VfpObj.Hocks_Raw_obj) >= 1);
        assertTrue(stacks(pig, Items.f_42485_) >= 2, "the pork is topped up for a player's kill");
        boolean severalMeats = false;
        // Twenty bats, each checked for 1 to 4 meat and some poop; severalMeats records whether
        // any bat gave more than one, so the test fails if meat always came singly.
        for (int i = 0; i < 20; i++) {
            List<ItemStack> bat = killedBy(mob("bat"), player(ItemStack.f_41583_));
            int meat = count(bat, VfpObj.Bat_Raw_obj);
            assertTrue(meat >= 1 && meat <= 4 && count(bat, VfpObj.Bat_Poop_obj) >= 1, bat.toString());
            severalMeats |= meat > 1;
        }
        assertTrue(severalMeats, "a bat's meat comes in counts, not one at a time");
        assertTrue(count(killedBy(mob("squid"), player(ItemStack.f_41583_)), VfpObj.Squid_Raw_obj) >= 1);
        List<ItemStack> wolf = killedBy(mob("wolf"), player(ItemStack.f_41583_));
        assertTrue(count(wolf, VfpObj.Wolf_Raw_obj) >= 2 && count(wolf, VfpObj.Small_Bone_obj) >= 1);
    }

    @Test
    void aButcheringToolAddsDrops() {
        for (int i = 0; i < 10; i++) {
            // With the knife the pigtail must be exactly 1 in each of the ten kills.
            assertEquals(1, count(killedBy(mob("pig"), player(new ItemStack(KNIFE))), VfpObj.Pigtail_Raw_obj), "a pigtail every time");
            List<ItemStack> cow = killedBy(mob("cow"), player(new ItemStack(KNIFE)));
            // A cow killed with the knife must give at least 6 of one item and at least 2 stacks
            // of another; the drop list is printed when this fails.
            assertTrue(count(cow, Items.f_42579_) >= 6 && stacks(cow, Items.f_42454_) >= 2, cow.toString());
        }
        boolean noTail = false;
        // Thirty bare-handed kills; the test passes once any of them gives no pigtail, so a true
        // coin flip fails it only with odds of 1 in 2^30.
        for (int i = 0; i < 30; i++) noTail |= count(killedBy(mob("pig"), player(ItemStack.f_41583_)), VfpObj.Pigtail_Raw_obj) == 0;
        assertTrue(noTail, "by hand a pigtail is a coin flip");
    }

    @Test
    void theBaneOfOcelotsDrawsAWeakOcelotsLifeEssence() {
        LivingEntity ocelot = mob("ocelot");
        // An effect is put on the ocelot for 200 ticks before the bane is used, the weak ocelot of
        // the test's name.
        ocelot.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200));
        Player player = player(new ItemStack(VfpObj.Bane_of_Ocelots_obj));
        // Entities added during the interaction are the ones after this mark, and the essence must
        // be among them as a dropped item entity.
        int before = level.entities.size();
        player.m_36157_(ocelot, InteractionHand.MAIN_HAND);
        assertTrue(level.entities.subList(before, level.entities.size()).stream()
                .anyMatch(e -> e instanceof net.minecraft.world.entity.item.ItemEntity item && item.m_32055_().m_150930_(VfpObj.Feline_Life_obj)));
        assertTrue(player.m_21205_().m_41619_(), "the bane is used up");
        assertTrue(ocelot.m_21223_() < ocelot.m_21233_(), "it costs the ocelot health");
    }

    @Test
    void whoDiesHowDecidesTheDrops() {
        AgeableMob piglet = mob("pig");
        // Set to -24000 so the pig counts as a baby, the case in which no parts may drop.
        piglet.m_146762_(-24000);
        assertEquals(0, count(killedBy(piglet, player(ItemStack.f_41583_)), VfpObj.Hocks_Raw_obj), "babies give no parts");

        LivingEntity burning = mob("pig");
        // Set alight before the kill; the drops then hold no raw hocks, and the pork top-up is
        // expected in its cooked form.
        burning.m_20254_(5);
        List<ItemStack> roast = killedBy(burning, player(ItemStack.f_41583_));
        assertEquals(0, count(roast, VfpObj.Hocks_Raw_obj));
        assertTrue(count(roast, Items.f_42486_) >= 1, "the top-up pork is cooked");

        TamableAnimal pet = mob("wolf");
        // Marked tame before the kill, so the wolf's meat must not drop even for a player.
        pet.m_7105_(true);
        assertEquals(0, count(killedBy(pet, player(ItemStack.f_41583_)), VfpObj.Wolf_Raw_obj), "a tamed wolf gives no meat");

        // Killed with the knife, so the only reason left for missing guardian parts is that this
        // is the elder kind.
        List<ItemStack> elder = killedBy(mob("elder_guardian"), player(new ItemStack(KNIFE)));
        assertEquals(0, count(elder, VfpObj.Guardian_AirSac_obj) + count(elder, VfpObj.Guardian_Fins_obj), "only the plain guardian");

        boolean noHide = false;
        for (int i = 0; i < 10; i++) {
            // Each round kills one ravager for a player and one with a source that has no player;
            // the player's must give exactly one hide, and across ten rounds at least one other
            // must give none. At 15% per kill, all ten giving hide has odds of 0.15^10.
            assertEquals(1, count(killedBy(mob("ravager"), player(ItemStack.f_41583_)), VfpObj.Ravager_Hide_obj), "certain for a player");
            noHide |= count(ExampleHost.kill(mob("ravager"), DamageSource.f_19318_), VfpObj.Ravager_Hide_obj) == 0;
        }
        assertTrue(noHide, "otherwise a 15% chance");

        // Turns this game rule off, which the assertion message ties to mob loot; the finally
        // block turns it back on even if the assertion fails, since the level is shared with later
        // tests.
        level.m_46469_().m_46170_(GameRules.f_46135_).m_46246_(false, null);
        try {
            List<ItemStack> noLoot = killedBy(mob("bat"), player(ItemStack.f_41583_));
            assertFalse(noLoot.stream().anyMatch(s -> s.m_150930_(VfpObj.Bat_Raw_obj)), "no mob loot, no mod drops");
        } finally {
            level.m_46469_().m_46170_(GameRules.f_46135_).m_46246_(true, null);
        }
    }
}
