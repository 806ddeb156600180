// Stand-in for the support library's SharedGlue: the game's values under version-neutral names.
package org.oblevik.mcmods.lib;

import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.random.RandomGenerator;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.registries.ForgeRegistries;

public final class SharedGlue {
    /** Most items of one kind in a normal stack. */
    public static int MAX_STACK_SIZE() { return 64; }

    /** Cells of the player's 2x2 crafting grid. */
    public static int PLAYER_CRAFT_GRID_SIZE() { return 4; }

    /** Cells of the crafting table's 3x3 grid. */
    public static int TABLE_CRAFT_GRID_SIZE() { return 9; }

    /** The vanilla creative tabs. */
    public static final CreativeModeTab CreativeTabs_food = vanillaTab("food");
    public static final CreativeModeTab CreativeTabs_misc = vanillaTab("misc");
    public static final CreativeModeTab CreativeTabs_brewing = CreativeModeTab.f_40754_;
    public static final CreativeModeTab CreativeTabs_materials = vanillaTab("materials");
    public static final CreativeModeTab CreativeTabs_tools = vanillaTab("tools");

    private static CreativeModeTab vanillaTab(String label) {
        return new CreativeModeTab(label) {
            @Override
            public ItemStack m_6976_() { return ItemStack.f_41583_; }
        };
    }

    /** Cells on a side of the player's and of the table's crafting grid. */
    public static int PLAYER_CRAFT_GRID_SIDE() { return 2; }

    public static int TABLE_CRAFT_GRID_SIDE() { return 3; }

    /** A full food bar. */
    public static int DEFAULT_MAX_PLAYER_FOOD_LEVEL() { return 20; }

    /** Foods healing more than this feed well. */
    public static int WELL_FED_FOOD_POINTS_THRESHOLD() { return 10; }

    /** Foods healing at least this much are hearty enough to be eaten in several bites. */
    public static int HEARTY_FOOD_POINTS_THRESHOLD() { return 12; }

    /** Ticks to eat a food: normal and quick. */
    public static int DEFAULT_FOOD_CONSUME_DURATION() { return 32; }

    public static int SHORT_FOOD_CONSUME_DURATION() { return 16; }

    /** Ticks to drink a bottle or bowl. */
    public static int DEFAULT_LIQUID_USE_DURATION() { return 32; }

    /** Ticks to eat a hearty food. */
    public static int HEARTY_FOOD_CONSUME_DURATION() { return 48; }

    /** Ticks in a full in-game day. */
    public static int DEFAULT_TICKS_DAY_TIME() { return 24000; }

    public static int ticksToSeconds(int ticks) { return ticks / SECS_TO_TICKS_DURATION_MULTIPLIER(); }

    /** Game ticks in a second. */
    public static int SECS_TO_TICKS_DURATION_MULTIPLIER() { return 20; }

    /** Loot weight of a junk entry, as most of the game's fishing junk has. */
    public static int JUNK_WEIGHT() { return 10; }

    /** Whether an item is hidden: always so or never. */
    public static BooleanSupplier HIDDEN(boolean hidden) { return () -> hidden; }

    /** An item that is always shown. */
    public static final BooleanSupplier ITEM_AVAILABLE = HIDDEN(false);

    /** The best speed a tool digs at: that of shears and swords on cobwebs. */
    public static float MAX_TOOL_EFFICIENCY() { return 15.0f; }

    /** The vanilla map colours the mod tints with. */
    public static final MaterialColor MapColor_SNOW = new MaterialColor(8, 0xFFFFFF);
    public static final MaterialColor MapColor_LIME = new MaterialColor(19, 0x7FCC19);
    public static final MaterialColor MapColor_PINK = new MaterialColor(20, 0xF27FA5);
    public static final MaterialColor MapColor_BROWN = new MaterialColor(26, 0x664C33);
    public static final MaterialColor MapColor_GREEN = new MaterialColor(27, 0x667F33);
    public static final MaterialColor MapColor_RED = new MaterialColor(28, 0x993333);
    public static final MaterialColor MapColor_BLACK = new MaterialColor(29, 0x191919);

    /** The vanilla effects the mod gives. */
    public static final MobEffect Potion_luck = MobEffects.f_19621_;
    public static final MobEffect Potion_badLuck = MobEffects.f_19590_;
    public static final MobEffect Potion_hunger = MobEffects.f_19612_;
    public static final MobEffect Potion_levitation = MobEffects.f_19620_;
    public static final MobEffect Potion_glowing = MobEffects.f_19619_;

    /** The vanilla potions the mod brews from. */
    public static final Potion PotionType_luck = vanillaPotion("luck");
    public static final Potion PotionType_slow_falling = Potions.f_43596_;

    private static Potion vanillaPotion(String id) {
        Objects.requireNonNull(Potions.f_43599_); // the host's vanilla potions are registered together
        return ForgeRegistries.POTIONS.getValue(new net.minecraft.resources.ResourceLocation(id));
    }

    /** The state of an empty block. */
    public static BlockState AIR() { return Blocks.f_50016_.m_49966_(); }

    /** True on a server world. */
    public static boolean isaServerWorld(Level world) { return world != null && !world.f_46443_; }

    public static boolean isaClientWorld(Level world) { return world != null && world.f_46443_; }

    @Nullable
    public static Player getPlayerOrNull(@Nullable Entity entity) { return entity instanceof Player p ? p : null; }

    public static boolean isaPlayer(@Nullable Entity entity) { return entity instanceof Player; }

    /** The player as a server's player; null for none or a client's. */
    @Nullable
    public static ServerPlayer getServerPlayerOrNull(@Nullable Player player) { return player instanceof ServerPlayer sp ? sp : null; }

    /** True for a player who is a person, not a machine's fake player. */
    public static boolean isaRealPlayer(@Nullable LivingEntity entity) { return entity instanceof Player && !(entity instanceof FakePlayer); }

    public static boolean isaAnimal(@Nullable LivingEntity entity) { return entity instanceof Animal; }

    /** A list of so many empty stacks. */
    public static NonNullList<ItemStack> emptyNonNullItemStackList(int size) { return NonNullList.m_122780_(size, ItemStack.f_41583_); }

    /**
     * True for a player who is a person, not a machine's fake player (the host has no tamed or allied mobs
     * to count as friendly).
     */
    public static boolean isaRealPlayerOrFriendly(@Nullable LivingEntity entity) {
        return entity instanceof Player && !(entity instanceof FakePlayer);
    }

    /** One use of an item applied as bone meal is: the stack shrinks by one. */
    public static void usedItem(LivingEntity user, ItemStack stack, InteractionHand hand) { stack.m_41774_(1); }

    public static boolean isSame(@Nullable Block a, @Nullable Block b) { return a == b; }

    /** True for a player not in creative mode. */
    public static boolean getPlayerInSurvival(Player player) { return !player.m_7500_(); }

    /** True where the item tag of the group (a forge: tag unless namespaced) has members. */
    public static boolean ingredientDefined(String taggroup) { return RID.isIngredientDefined(taggroup); }

    public static boolean isDefined(@Nullable ItemStack stack) { return stack != null && !stack.m_41619_(); }

    public static boolean isDefined(@Nullable BlockXyz at) { return at != null; }

    public static boolean notDefined(@Nullable ItemLike item) {
        return item == null || item.m_5456_() == null || item.m_5456_() == ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("minecraft:air"));
    }

    /** Adds a new entity to a world. */
    public static boolean spawnEntityInto(Level world, Entity entity) { return world.m_7967_(entity); }

    /** Most items of one kind in a vanilla stack. */
    public static int VANILLA_MAX_STACK_SIZE() { return 64; }

    /** A player's full air, and one bubble of it, in ticks. */
    public static int PLAYER_MAX_AIR_LEVEL() { return 300; }

    public static int PLAYER_ONE_AIR_LEVEL() { return 30; }

    /** The weight of an uncommon loot entry (a common one weighs about 10). */
    public static int UNCOMMON_WEIGHT() { return 3; }

    /** The vanilla effects, potions, enchantments and damage the library names. */
    public static final MobEffect Potion_resistance = MobEffects.f_19606_;
    public static final MobEffect Potion_slowfall = MobEffects.f_19591_;
    public static final MobEffect Potion_slowness = MobEffects.f_19597_;
    public static final MobEffect Potion_waterBreathing = MobEffects.f_19608_;
    public static final Enchantment Enchantment_bindingCurse = Enchantments.f_44975_;
    public static final DamageSource DamageSource_void = DamageSource.f_19317_;

    /** The game rule of mob loot. */
    public static GameRules.Key<GameRules.BooleanValue> GAMERULE_MOB_LOOT() { return GameRules.f_46135_; }

    /** True where the level's game rules let broken blocks drop. */
    public static boolean isBlockDropGameRuleEnabled(@Nullable Level world) {
        return world != null && world.m_46469_().m_46207_(GameRules.f_46136_);
    }

    /** True for a player who is a person (not a machine's fake player). */
    public static boolean isaRealPlayer(@Nullable Entity entity) { return entity instanceof Player && !(entity instanceof FakePlayer); }

    /** As isaRealPlayer, and not only watching. */
    public static boolean isaRealNonSpectatingPlayer(@Nullable Entity entity) { return isaRealPlayer(entity) && !entity.m_5833_(); }

    public static boolean isaServerWorld(@Nullable Entity entity) { return entity != null && isaServerWorld(entity.m_183503_()); }

    /** True for an animal (one that breeds). */
    public static boolean isaAnimal(@Nullable Entity entity) { return entity instanceof Animal; }

    /** The stack in the player's hand. */
    public static ItemStack getPlayerHeldItem(Player player, InteractionHand hand) { return player.m_21120_(hand); }

    /** The item the player is using: the one in use, else the main hand's (the weapon of a blow). */
    public static Item getPlayerUsingItemItem(Player player) {
        return player.m_6117_() ? player.m_21211_().m_41720_() : player.m_21205_().m_41720_();
    }

    /** Uses one item of the stack in the player's hand; with survivalOnly, a creative player keeps it. */
    public static void consumeItemFromStack(Player player, ItemStack stack, InteractionHand hand, boolean survivalOnly) {
        if (survivalOnly && player.m_7500_()) return;
        stack.m_41774_(1);
        if (stack.m_41619_()) player.m_21008_(hand, ItemStack.f_41583_);
    }

    /**
     * True where the item affects the player by being carried: held (main hand, and the off hand
     * where asked), or anywhere in the inventory unless heldOnly.
     */
    public static boolean isAffectingPlayer(@Nullable Item item, @Nullable Player player, boolean heldOnly, boolean offhandToo) {
        if (item == null || player == null) return false;
        if (player.m_21205_().m_150930_(item) || (offhandToo && player.m_21206_().m_150930_(item))) return true;
        return !heldOnly && player.m_150109_().m_18947_(item) > 0;
    }

    public static boolean hasPotionsInEffect(LivingEntity entity) { return !entity.m_21220_().isEmpty(); }

    /** True every so many ticks of a tick count. */
    public static boolean intervalElapsed(int ticks, int interval) { return interval <= 1 || ticks % interval == 0; }

    /** A random number from min to max, both included. */
    public static int nextInt(RandomGenerator rng, int min, int max) { return min >= max ? min : min + rng.nextInt(max - min + 1); }

    public static boolean isDefined(@Nullable ItemLike item) { return !notDefined(item); }

    /** Data flag of a fortified tonic, whose effects milk does not cure. */
    public static final String NBT_TONIC_FORTIFIED = "carrots:fortified";

    /** The saturation effect, an instant one. */
    public static final MobEffect Potion_saturation = MobEffects.f_19618_;

    /** The data key of a potion's own colour. */
    public static String CUSTOM_POTION_COLOR_TAGNAME() { return "CustomPotionColor"; }

    public static boolean isEntitySneaking(Entity entity) { return entity.m_6144_(); }

    /** Shows the player's changed inventory and food (the host draws no screen). */
    public static void refreshPlayerHUD(Player player) { }

    private SharedGlue() { }
}
