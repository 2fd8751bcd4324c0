package com.lorbevik.mod.network.packet;

import com.lorbevik.mod.item.CameraItem;
import com.lorbevik.mod.item.PhotographItem;
import com.lorbevik.mod.network.PacketHandler;
import com.lorbevik.mod.util.PerfectShotDetector;

import java.util.ArrayDeque;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server packet requesting a photo with the held camera.
 * Server validates and consumes paper, then sends the photo data back to the client.
 */
public class TakePhotoPacket {

    private final InteractionHand hand;

    public TakePhotoPacket(InteractionHand hand) {
        this.hand = hand;
    }

    // ── Encode/Decode ─────────────────────────────────────────────────────────

    public static void encode(TakePhotoPacket pkt, FriendlyByteBuf buf) {
        buf.m_130068_(pkt.hand);
    }

    public static TakePhotoPacket decode(FriendlyByteBuf buf) {
        return new TakePhotoPacket(buf.m_130066_(InteractionHand.class));
    }

    // ── Server handler ────────────────────────────────────────────────────────

    public static void handle(TakePhotoPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // Inventory and item changes run on the server main thread, not the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender is null when the packet did not come from a player connection; the request
            // is then ignored.
            if (player == null) return;

            ItemStack heldItem = player.m_21120_(pkt.hand);
            // If that hand holds no camera, the request is dropped silently. No paper is used and
            // no message is sent.
            if (!(heldItem.m_41720_() instanceof CameraItem)) return;

            // Validate paper in inventory
            boolean hasPaper = false;
            int paperSlot = -1;
            // Scans slots from index 0 and stops at the first paper match, so the lowest-numbered
            // paper slot pays.
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                if (player.m_150109_().m_8020_(i).m_150930_(Items.f_42516_)) {
                    hasPaper = true;
                    paperSlot = i;
                    break;
                }
            }

            // Without paper, only the action-bar message is sent. Nothing is consumed or damaged.
            if (!hasPaper) {
                player.m_5661_(Component.m_237113_(
                        "\u00a7cYou need paper to take a photo!"), true);
                return;
            }

            // Consume one paper server-side
            player.m_150109_().m_8020_(paperSlot).m_41774_(1);

            // Damage the camera
            heldItem.m_41622_(1, player, p -> p.m_21190_(pkt.hand));

            // Check perfect shot and get biome name
            ServerLevel level = player.m_284548_();
            // Paper is consumed and the camera damaged before this point. The chance-based result
            // is fixed here on the server and sent to the client, which does not recompute it.
            boolean isPerfect = PerfectShotDetector.isPerfectShot(player, level);
            String biome = PerfectShotDetector.getBiomeName(player, level);

            // The photo is built here and waits for the image that the client sends back.
            PhotoImagePacket.PENDING.computeIfAbsent(player.m_20148_(), k -> new ArrayDeque<>())
                    .add(PhotographItem.createPhoto("", player.m_7755_().getString(), biome, isPerfect));

            // Tell client to take screenshot and send it back
            PacketHandler.sendToPlayer(
                    new PhotoDataPacket(
                            isPerfect,
                            pkt.hand
                    ),
                    player
            );

            // Play camera sound
            level.m_6263_(null,
                    player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12490_.get(),
                    SoundSource.PLAYERS,
                    0.8f, 1.2f);
        });
        ctx.get().setPacketHandled(true);
    }
}
