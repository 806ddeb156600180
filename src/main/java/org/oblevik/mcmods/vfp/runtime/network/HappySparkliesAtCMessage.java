/*
 * Network message that carries one x/y/z position and, when handled, shows a sparkle effect there
 * in the client world. Every constructor defers to XyzMessage. serialize writes the coordinates,
 * and deserialize rebuilds the message through the buffer constructor. handle passes the message
 * to LibNetworkMessages.sparkleAt together with a supplier for the client world.
 */
package org.oblevik.mcmods.vfp.runtime.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

import org.oblevik.mcmods.lib.impl.network.LibNetworkMessages;
import org.oblevik.mcmods.lib.impl.network.XyzMessage;
import org.oblevik.mcmods.vfp.VanillaFoodPantry;

public class HappySparkliesAtCMessage extends XyzMessage {

    public HappySparkliesAtCMessage() {
        super();
    }

    public HappySparkliesAtCMessage(double x, double y, double z) {
        super(x, y, z);
    }

    public HappySparkliesAtCMessage(Vec3 at) {
        super(at);
    }

    public HappySparkliesAtCMessage(BlockPos at) {
        super(at);
    }

    public HappySparkliesAtCMessage(FriendlyByteBuf from) {
        super(from);
    }

    /**
     * Must write exactly what the FriendlyByteBuf constructor reads back, in the same order, or
     * decoding on the other side goes out of step.
     */
    public final void serialize(FriendlyByteBuf to) {
        serialize_xyz(to);
    }

    public static final HappySparkliesAtCMessage deserialize(FriendlyByteBuf from) {
        return new HappySparkliesAtCMessage(from);
    }

    /**
     * The world is passed as a supplier, so it is only looked up when sparkleAt asks for it.
     */
    public static final void handle(XyzMessage message, Supplier<NetworkEvent.Context> ctx) {
        LibNetworkMessages.sparkleAt(message, ctx, () -> VanillaFoodPantry.runtime.getClientWorld());
    }
}
