// Stand-in for the support library's ItemSupport: item helpers.
package org.oblevik.mcmods.lib.impl.item;

import net.minecraft.world.SimpleContainer;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class ItemSupport {
    /** Width (0-13) of a durability bar showing that fraction used. */
    public static int getItemUsageAsDurabilityBarWidth(float pctUsed) {
        return Math.round(13.0f - Math.max(0f, Math.min(1f, pctUsed)) * 13.0f);
    }

    /**
     * Fires the player's item-consumed advancement trigger (the item's use is counted by the item
     * itself); the host keeps no advancements.
     */
    /** The colour of what a stack was soaked in, kept in its instructions; white where none is. */
    public static int getColorFromMoonshine(ItemStack stack, int tintIndex) { return org.oblevik.mcmods.lib.Instructions.getColorRgb(stack, 0xFFFFFF); }

    public static void noteItemConsumed(Player player, ItemStack consumed) { }

    /**
     * A stack was made outside a crafting grid (water scooped up, say): it is told it was crafted and
     * the crafted event fires, as at a crafting table.
     */
    public static void noteItemCraftedNontraditionalMeans(Player player, Level world, ItemStack made) {
        made.m_41720_().m_7836_(made, world, player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, made, new SimpleContainer(0)));
    }

    /**
     * Fires the player's item-durability advancement trigger for the stack's new wear; the host
     * keeps no advancements.
     */
    public static void noteItemNewDurability(Player player, ItemStack stack, int newDamage) { }

    /** The wool block of each dye colour. */
    public static final Map<DyeColor, Supplier<Block>> WOOL_BY_COLOR = woolByColor();

    private static Map<DyeColor, Supplier<Block>> woolByColor() {
        final Map<DyeColor, Supplier<Block>> wools = new EnumMap<>(DyeColor.class);
        final Block[] blocks = { Blocks.f_50041_, Blocks.f_50042_, Blocks.f_50096_, Blocks.f_50097_, Blocks.f_50098_, Blocks.f_50099_,
                Blocks.f_50100_, Blocks.f_50101_, Blocks.f_50102_, Blocks.f_50103_, Blocks.f_50104_, Blocks.f_50105_, Blocks.f_50106_,
                Blocks.f_50107_, Blocks.f_50108_, Blocks.f_50109_ };
        for (DyeColor color : DyeColor.values()) {
            final Block wool = blocks[color.ordinal()];
            wools.put(color, () -> wool);
        }
        return wools;
    }

    private ItemSupport() { }
}
