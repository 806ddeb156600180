// Stand-in for the support library's SharedGlue: the game's values under version-neutral names.
package org.oblevik.mcmods.lib;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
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
    public static final CreativeModeTab CreativeTabs_brewing = vanillaTab("brewing");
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

    /** True on a server world. */
    public static boolean isaServerWorld(Level world) { return world != null && !world.f_46443_; }

    public static boolean isaClientWorld(Level world) { return world != null && world.f_46443_; }

    @Nullable
    public static Player getPlayerOrNull(@Nullable Entity entity) { return entity instanceof Player p ? p : null; }

    public static boolean isaPlayer(@Nullable Entity entity) { return entity instanceof Player; }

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

    public static boolean notDefined(@Nullable ItemLike item) {
        return item == null || item.m_5456_() == null || item.m_5456_() == ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("minecraft:air"));
    }

    /** Adds a new entity to a world. */
    public static boolean spawnEntityInto(Level world, Entity entity) { return world.m_7967_(entity); }

    private SharedGlue() { }
}
