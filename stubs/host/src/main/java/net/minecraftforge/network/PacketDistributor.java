// Stand-in for Forge's PacketDistributor: who a message is sent to.
package net.minecraftforge.network;

import java.util.function.Supplier;

public class PacketDistributor<T> {
    /** Every client near a point. */
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);

    private final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction) { this.direction = direction; }

    /**
     * The supplier is called at once and only its value is stored; unlike Forge, no set of clients
     * is worked out from it.
     */
    public PacketTarget with(Supplier<T> input) { return new PacketTarget(direction, input.get()); }

    public static final class PacketTarget {
        private final NetworkDirection direction;
        private final Object target;

        PacketTarget(NetworkDirection direction, Object target) {
            this.direction = direction;
            this.target = target;
        }

        public NetworkDirection getDirection() { return direction; }

        public Object getTarget() { return target; }
    }

    public record TargetPoint(double x, double y, double z, double r2, Object dim) { }
}
