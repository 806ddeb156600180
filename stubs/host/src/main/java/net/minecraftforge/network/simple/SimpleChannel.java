// Stand-in for Forge's SimpleChannel: a message sent is encoded, decoded and handed straight to its handler (no sockets).
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
    private final Map<Integer, Class<?>> byIndex = new HashMap<>();
    /** The messages delivered so far, as their handlers received them. */
    public final List<Object> delivered = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index) {
        return new MessageBuilder<>(this, type, index);
    }

    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        MessageBuilder<MSG> m = (MessageBuilder<MSG>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = FriendlyByteBuf.buffer();
        buf.writeInt(m.index);
        m.encoder.accept(message, buf);
        MessageBuilder<MSG> received = (MessageBuilder<MSG>) messages.get(byIndex.get(buf.readInt()));
        MSG decoded = received.decoder.apply(buf);
        // Only the target's direction is used and its point is ignored, so every message reaches
        // the one handler whatever the range.
        NetworkEvent.Context ctx = new NetworkEvent.Context(target.getDirection());
        delivered.add(decoded);
        // The handler runs inside send, on the caller's thread, before send returns; Forge runs it
        // later on the receiving side.
        received.consumer.accept(decoded, () -> ctx);
    }

    public static class MessageBuilder<MSG> {
        private final SimpleChannel channel;
        private final Class<MSG> type;
        private final int index;
        private BiConsumer<MSG, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, MSG> decoder;
        private BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<MSG> type, int index) {
            this.channel = channel;
            this.type = type;
            this.index = index;
        }

        public MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }

        public MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) { this.decoder = decoder; return this; }

        public MessageBuilder<MSG> consumer(BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }

        public void add() {
            if (channel.byIndex.putIfAbsent(index, type) != null) throw new IllegalStateException("Message index in use: " + index);
            channel.messages.put(type, this);
        }
    }
}
