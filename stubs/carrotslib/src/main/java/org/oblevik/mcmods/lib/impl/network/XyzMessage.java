// Stand-in for the support library's XyzMessage: a network message whose payload is a point.
package org.oblevik.mcmods.lib.impl.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;

public class XyzMessage {
    public final double x, y, z;

    public XyzMessage() { this(0, 0, 0); }

    public XyzMessage(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public XyzMessage(Vec3 at) { this(at.f_82479_, at.f_82480_, at.f_82481_); }

    /** The centre of the block. */
    public XyzMessage(BlockPos at) { this(at.m_123341_() + 0.5, at.m_123342_() + 0.5, at.m_123343_() + 0.5); }

    public XyzMessage(FriendlyByteBuf from) { this(from.readDouble(), from.readDouble(), from.readDouble()); }

    protected void serialize_xyz(FriendlyByteBuf to) {
        to.writeDouble(x);
        to.writeDouble(y);
        to.writeDouble(z);
    }
}
