package com.lorbevik.mod.network.packet;

import com.lorbevik.mod.item.PhotographItem;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server packet carrying one part of the screenshot for a photo the server has asked for.
 * The server builds the photograph when the photo is taken and gives it to the player once the
 * last part of its image has arrived.
 */
public class PhotoImagePacket {

    /** Base64 characters per packet; a packet to the server holds at most 32767 bytes. */
    public static final int PART_LENGTH = 32000;

    /** Per player, the photographs waiting for their image, oldest first. Server side only. */
    public static final Map<UUID, Queue<ItemStack>> PENDING = new HashMap<>();

    private final String part;
    private final boolean last;

    public PhotoImagePacket(String part, boolean last) {
        this.part = part;
        this.last = last;
    }

    // ── Encode/Decode ─────────────────────────────────────────────────────────

    public static void encode(PhotoImagePacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.part);
        buf.writeBoolean(pkt.last);
    }

    public static PhotoImagePacket decode(FriendlyByteBuf buf) {
        return new PhotoImagePacket(buf.m_130277_(), buf.readBoolean());
    }

    // ── Server handler ────────────────────────────────────────────────────────

    public static void handle(PhotoImagePacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            Queue<ItemStack> pending = PENDING.get(player.m_20148_());
            // An image that no photo of this player waits for is ignored.
            if (pending == null || pending.isEmpty()) return;

            ItemStack photo = pending.peek();
            CompoundTag tag = photo.m_41784_();
            tag.m_128359_(PhotographItem.TAG_IMAGE_DATA,
                    tag.m_128461_(PhotographItem.TAG_IMAGE_DATA) + pkt.part);
            if (!pkt.last) return;

            pending.remove();
            // A stack that does not fit in the inventory is dropped at the player's position
            // instead.
            if (!player.m_150109_().m_36054_(photo)) {
                player.m_36176_(photo, false); // drop at feet if full
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
