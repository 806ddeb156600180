/*
 * Client runtime for the single-process setup, where the integrated server and the client share
 * one process. The Minecraft client is captured in the constructor and gives the client player and
 * world, answers packets bound for the client, and registers item colors. Each startup hook runs
 * the base step first, so the shared builder exists before client-only registration happens.
 */
package org.oblevik.mcmods.vfp.runtime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.api.IItemPropertyExtender;
import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.vfp.ModInfo;
import org.oblevik.mcmods.vfp.common.VfpUtils;

/**
 * SP/client runtime instance that runs a server and clients in only 1 process.
 **/
public final class VfpRuntimeSP extends VfpRuntimeSkeleton {

    @Override
    public final String getId() { return "SP"; }

    public final boolean hasUI() { return true; }

    public Player getClientPlayer() { return MINECRAFT.f_91074_; }

    public Level getClientWorld() { return MINECRAFT.f_91073_; }

    @Override
    public Player getPlayer(final NetworkEvent.Context context) {
        // Packets going to the client resolve to the local client player; any other direction uses
        // the base lookup.
        return context.getDirection()==NetworkDirection.PLAY_TO_CLIENT ? MINECRAFT.f_91074_ : super.getPlayer(context);
    }
    
    @Override
    public void beforeStartUp() {
        super.beforeStartUp();
        // This must come after super.beforeStartUp(), which creates the builder.
        MinecraftForge.EVENT_BUS.register(new TooltipEnricher());
    }

    @Override
    public void midStartUp(final ModLifecycleEvent e) {
        super.midStartUp(e);
        //nb: only color key items that implement IMultiColored!!!
        for (final Item item : VfpUtils.getItemsWithColor()) {
            MINECRAFT.getItemColors().m_92689_(new ItemColorImplInstance(item),new ItemLike[]{item});
        }
        // the client model properties of the mod's items that have them
        for (final Item item : ForgeRegistries.ITEMS) {
            // Only items in this mod's registry namespace are matched, so extender items from
            // other mods are left alone.
            if (item instanceof IItemPropertyExtender extender && ModInfo.MOD_ID.equals(item.getRegistryName().m_135827_()))
                extender.registerPropertyOverrides();
        }
    }

    public VfpRuntimeSP() {
        this.MINECRAFT = Minecraft.m_91087_();
    }

    private final Minecraft MINECRAFT;

    private static class ItemColorImplInstance implements ItemColor {

        /**
         * The cast runs when the wrapper is built, so an item that is not IMultiColored fails
         * during midStartUp rather than while rendering.
         */
        ItemColorImplInstance(Item item) { this._impl = (IMultiColored)item; }

        public int m_92671_(ItemStack stack, int tintIndex) {
            int color = 0xFFFFFF; //white, i.e. no tint
            // Empty stacks never reach the item's color method.
            if (!ItemStacks.isEmpty(stack)) {
                color = this._impl.getColorFrom(stack,tintIndex);
            }
            return color;
        }
        
        private final IMultiColored _impl;
    }
}
