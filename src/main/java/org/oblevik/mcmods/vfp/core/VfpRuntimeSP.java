package org.oblevik.mcmods.vfp.core;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;
import net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

import org.oblevik.mcmods.lib.ItemStacks;
import org.oblevik.mcmods.lib.api.IMultiColored;
import org.oblevik.mcmods.vfp.common.VfpUtils;

/**
 * SP/client runtime instance that runs a server and clients in only 1 process.
 **/
public final class VfpRuntimeSP extends VfpRuntimeSkeleton {

    @Override
    public final String getId() { return "SP"; }

    public final boolean hasUI() { return true; }

    public PlayerEntity getClientPlayer() { return MINECRAFT.field_71439_g; }

    public World getClientWorld() { return MINECRAFT.field_71441_e; }

    @Override
    public PlayerEntity getPlayer(final NetworkEvent.Context context) {
        // For packets going to the client, the player is the local client player. Other directions
        // fall back to the skeleton.
        return context.getDirection()==NetworkDirection.PLAY_TO_CLIENT ? MINECRAFT.field_71439_g : super.getPlayer(context);
    }
    
    @Override
    public void midStartUp(final ModLifecycleEvent e) {
        // Runs the builder's mid start-up before any item colors are registered.
        super.midStartUp(e);
        //nb: only color key items that implement IMultiColored!!!
        for (final Item item : VfpUtils.getItemsWithColor()) {
            MINECRAFT.getItemColors().func_199877_a(new ItemColorImplInstance(item),new IItemProvider[]{item});
        }
    }

    public VfpRuntimeSP() {
        // Captured once when constructed, and all client getters read through this instance.
        this.MINECRAFT = Minecraft.func_71410_x();
    }

    private final Minecraft MINECRAFT;

    private static class ItemColorImplInstance implements IItemColor {

        ItemColorImplInstance(Item item) { this._impl = (IMultiColored)item; }

        public int getColor(ItemStack stack, int tintIndex) {
            // Empty stacks get white, meaning no tint, without calling the item.
            int color = 0xFFFFFF; //white, i.e. no tint
            if (!ItemStacks.isEmpty(stack)) {
                color = this._impl.getColorFrom(stack,tintIndex);
            }
            return color;
        }
        
        private final IMultiColored _impl;
    }
}
