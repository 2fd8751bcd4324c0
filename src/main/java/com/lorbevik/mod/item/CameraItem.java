/*
 * Camera item with a stack size of one and 64 as its m_41503_ value. On the side where f_46443_ is
 * true, using it only sends a TakePhotoPacket naming the hand used; the other side does nothing
 * here. The tooltip reports the shots left.
 */
package com.lorbevik.mod.item;

import com.lorbevik.mod.network.PacketHandler;
import com.lorbevik.mod.network.packet.TakePhotoPacket;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * The handheld camera. Right-clicking takes a photo.
 */
public class CameraItem extends Item {

    private static final int COOLDOWN_TICKS = 20; // ~1 second between shots

    public CameraItem() {
        super(new Properties().m_41487_(1).m_41503_(64));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The two sides return different results: m_19090_ after sending the packet, m_19098_
        // otherwise.
        if (level.f_46443_) {
            // Send take-photo packet to server
            PacketHandler.sendToServer(new TakePhotoPacket(hand));
            return InteractionResultHolder.m_19090_(stack);
        }

        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.lorbevik.camera.tooltip.1"));
        tooltip.add(Component.m_237115_("item.lorbevik.camera.tooltip.2"));
        // Shots left is the m_41776_ value minus the m_41773_ value; with 64 and 10 the tooltip
        // reads 54.
        int remaining = stack.m_41776_() - stack.m_41773_();
        tooltip.add(Component.m_237113_("\u00a77Shots remaining: \u00a7f" + remaining));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // PhotographItem's override follows the stored PerfectShot flag, but the camera returns
        // false here.
        return false;
    }
}
