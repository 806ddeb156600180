/*
 * Registers the sparkle message on the shared CHANNEL and offers helpers that send it to clients
 * near a block, a point or an entity. register must run before any send, because the channel only
 * knows message types that were added to it. All helpers build a HappySparkliesAtCMessage and send
 * it through toAllAround.
 */
package org.oblevik.mcmods.vfp.runtime.network;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.oblevik.mcmods.lib.impl.network.LibNetworkMessages;
import org.oblevik.mcmods.vfp.ModInfo;

public final class ModMessages extends LibNetworkMessages {

    public static final void register() {
        CHANNEL.messageBuilder(HappySparkliesAtCMessage.class, nextID(ModInfo.ID))
            .encoder(HappySparkliesAtCMessage::serialize).decoder(HappySparkliesAtCMessage::deserialize)
            .consumer(HappySparkliesAtCMessage::handle)
            .add();
    }

    public static final void sendShowHappySparklies(Level in, BlockPos around, float viewrange) {
        // A zero or negative view range falls back to 10, so callers can pass 0 to get the
        // default.
        if (viewrange<=0.0f) viewrange = 10.0f;
        CHANNEL.send(toAllAround(around, viewrange, in), new HappySparkliesAtCMessage(around));
    }

    public static final void sendShowHappySparklies(Level in, Vec3 around, float viewrange) {
        if (viewrange<=0.0f) viewrange = 10.0f;
        CHANNEL.send(toAllAround(around, viewrange, in), new HappySparkliesAtCMessage(around));
    }

    public static final void sendShowHappySparklies(Entity around) {
        sendShowHappySparklies(around, 0.0f);
    }

    public static final void sendShowHappySparklies(Entity around, float offsetY) {
        double x = around.m_20185_();
        // A positive offset is added to one y value of the entity. Zero or less, including the 0
        // passed by the one-argument overload, uses a different y accessor plus 0.5.
        double y = offsetY>0.0f? around.m_20186_()+offsetY : around.m_20187_()+0.5;
        double z = around.m_20189_();
        // The entity variant always uses a fixed range of 16, with no viewrange parameter.
        CHANNEL.send(toAllAround(around, 16.0), new HappySparkliesAtCMessage(x, y, z));
    }

    private ModMessages() { }
}
