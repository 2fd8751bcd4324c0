// Stand-in for Forge's SimpleChannel: each message is encoded to bytes with its discriminator, decoded and handled
// on the other side; packets to the server come from the integrated server's player and hold at most 32767 bytes.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        byType.put(type, message);
        byIndex.put(index, message);
    }

    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.m_91087_().serverPlayer);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Messages to any player other than the integrated server's one are dropped here, where
        // Forge would send them over that player's connection.
        if (target.target() == Minecraft.m_91087_().serverPlayer) deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object message, ServerPlayer sender) {
        Message<Object> out = (Message<Object>) byType.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(out.index);
        out.encoder.accept(message, buf);
        if (sender != null && buf.array().length > 32767) {
            throw new IllegalArgumentException("Payload may not be larger than 32767 bytes");
        }

        FriendlyByteBuf received = new FriendlyByteBuf(buf.array());
        Message<Object> in = (Message<Object>) byIndex.get((int) received.readByte());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs inside the send call on the caller's thread, unlike Forge, which
        // handles packets later on its network thread.
        in.handler.accept(in.decoder.apply(received), () -> context);
    }
}
