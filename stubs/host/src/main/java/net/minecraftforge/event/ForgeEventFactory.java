// Stand-in for Forge's ForgeEventFactory: fires the events that the game's code asks about.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.event.entity.player.BonemealEvent;

public final class ForgeEventFactory {
    /**
     * Bone meal is about to be used: -1 where a listener cancels it, else 0 (the game grows the block).
     * Forge's 1, a listener that grew the block itself, needs event results, which the stand-in's events do not carry.
     */
    public static int onApplyBonemeal(Player player, Level level, BlockPos pos, BlockState state, ItemStack stack) {
        BonemealEvent event = new BonemealEvent(player, level, pos, state, stack);
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : 0;
    }

    /** Fires the fuel event for a stack: the burn time that listeners set, else the one given. */
    public static int getItemBurnTime(ItemStack stack, int burnTime, @Nullable RecipeType<?> recipeType) {
        FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(stack, burnTime, recipeType);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getBurnTime() < 0 ? burnTime : event.getBurnTime();
    }

    private ForgeEventFactory() { }
}
