package com.lorbevik.mod.network;

import com.lorbevik.mod.network.packet.PhotoDataPacket;
import com.lorbevik.mod.network.packet.PhotoImagePacket;
import com.lorbevik.mod.network.packet.TakePhotoPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Central network registry.
 * All packets are sent over this single channel.
 */
public class PacketHandler {

    /**
     * Client and server must report this same string; both equals checks turn away a peer whose
     * value differs. Change it whenever a packet's wire layout changes.
     */
    private static final String PROTOCOL = "2";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("lorbevik", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * Discriminators follow registration order, so TakePhotoPacket gets 0, PhotoDataPacket gets 1
     * and PhotoImagePacket 2. Both sides must register the same packets in the same order.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.registerMessage(id++, TakePhotoPacket.class,
                TakePhotoPacket::encode,
                TakePhotoPacket::decode,
                TakePhotoPacket::handle);

        CHANNEL.registerMessage(id++, PhotoDataPacket.class,
                PhotoDataPacket::encode,
                PhotoDataPacket::decode,
                PhotoDataPacket::handle);

        CHANNEL.registerMessage(id++, PhotoImagePacket.class,
                PhotoImagePacket::encode,
                PhotoImagePacket::decode,
                PhotoImagePacket::handle);
    }

    /** Sends a packet from client to server. */
    public static void sendToServer(Object packet) {
        CHANNEL.sendToServer(packet);
    }

    /** Sends a packet from server to a specific player. */
    public static <MSG> void sendToPlayer(MSG packet, ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
