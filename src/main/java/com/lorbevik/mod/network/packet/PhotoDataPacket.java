package com.lorbevik.mod.network.packet;

import com.lorbevik.mod.event.CameraFlashEvent;
import com.lorbevik.mod.network.PacketHandler;
import com.lorbevik.mod.util.ScreenshotCapture;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-bound packet sent by the server after a photo is taken.
 * Says whether the shot was perfect; the server holds the rest of the photo's metadata.
 *
 * Captures the screenshot client-side (only possible on client thread)
 * then sends it to the server, which gives the player the PhotographItem.
 */
public class PhotoDataPacket {

    private final boolean isPerfect;
    private final InteractionHand hand;

    public PhotoDataPacket(boolean isPerfect, InteractionHand hand) {
        this.isPerfect = isPerfect;
        this.hand = hand;
    }

    // ── Encode/Decode ─────────────────────────────────────────────────────────

    public static void encode(PhotoDataPacket pkt, FriendlyByteBuf buf) {
        buf.writeBoolean(pkt.isPerfect);
        buf.m_130068_(pkt.hand);
    }

    /**
     * Reads fields in exactly the order encode writes them: flag, hand.
     */
    public static PhotoDataPacket decode(FriendlyByteBuf buf) {
        return new PhotoDataPacket(
                buf.readBoolean(),
                buf.m_130066_(InteractionHand.class)
        );
    }

    // ── Client handler ────────────────────────────────────────────────────────

    public static void handle(PhotoDataPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The body runs later on the client main thread. The network thread only queues it and
        // returns.
        ctx.get().enqueueWork(() -> {
            // Must run on client thread – do the screenshot here
            Minecraft mc = Minecraft.m_91087_();
            // With no local player, the packet is dropped and no photo is created.
            if (mc.f_91074_ == null) return;

            // Returns an empty string if capture fails; the photo is still built from that value.
            String imageData = ScreenshotCapture.captureAsBase64();

            // Send the image to the server, which built the photo, in parts that each fit a packet.
            // An empty image goes as one empty last part.
            int start = 0;
            do {
                int end = Math.min(imageData.length(), start + PhotoImagePacket.PART_LENGTH);
                PacketHandler.sendToServer(new PhotoImagePacket(
                        imageData.substring(start, end), end == imageData.length()));
                start = end;
            } while (start < imageData.length());

            Player player = mc.f_91074_;

            // Feedback message in the action bar
            if (pkt.isPerfect) {
                player.m_5661_(Component.m_237113_(
                        "\u00a76\u2726 Perfect Shot! \u00a7eA rare moment captured forever!"), true);
            } else {
                player.m_5661_(Component.m_237113_(
                        "\u00a7aPhoto taken! \u00a77(1 paper consumed)"), true);
            }

            // Post the flash event
            MinecraftForge.EVENT_BUS.post(new CameraFlashEvent(pkt.isPerfect));
        });
        // Marked handled straight away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
