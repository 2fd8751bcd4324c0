/*
 * Client-side handlers that draw a full-screen camera flash and open the photo viewer. A flash
 * event sets two shared static fields: a 10-tick countdown and a colour flag. Each client tick
 * lowers the countdown by one, and each frame fills the screen with a colour whose opacity scales
 * with the ticks left. The viewer handler is separate and builds a new viewer screen from the
 * event's stack.
 */
package com.lorbevik.mod.client;

import com.lorbevik.mod.event.CameraFlashEvent;
import com.lorbevik.mod.event.OpenPhotoViewerEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CameraFlashOverlay {

    /**
     * Ticks left in the current flash, from 10 down to 0; at 0 nothing is drawn.
     */
    private static int flashTicks = 0;
    /**
     * Colour of the flash in progress, taken from the latest flash event.
     */
    private static boolean isPerfect = false;

    @SubscribeEvent
    public static void onCameraFlash(CameraFlashEvent event) {
        // A new flash restarts the full 10-tick fade even while one is still running, and its flag
        // replaces the old one.
        flashTicks = 10;
        isPerfect = event.isPerfect;
    }

    @SubscribeEvent
    public static void onOpenPhotoViewer(OpenPhotoViewerEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91152_(new PhotoViewerScreen(event.photoStack));
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The fade counts down once per game tick, so it lasts half a second at any frame rate.
        if (event.phase == TickEvent.Phase.END && flashTicks > 0) flashTicks--;
    }

    /** Drawn once a frame, over the whole HUD. */
    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiEvent.Post event) {
        if (flashTicks <= 0) return;

        Minecraft mc = Minecraft.m_91087_();
        int w = mc.m_91268_().m_85445_();
        int h = mc.m_91268_().m_85446_();

        // Opacity falls linearly with the ticks left: 10 ticks gives 1.0, 5 gives 0.5 and 1 gives
        // 0.1.
        float alpha = flashTicks / 10.0f;
        int color;

        if (isPerfect) {
            // Golden flash for perfect shots
            int a = (int)(alpha * 255);
            // Opacity goes in the top byte: at 5 ticks a = 127, giving 0x7FFFD700.
            color = (a << 24) | 0xFFD700;
        } else {
            // White camera flash
            int a = (int)(alpha * 200);
            // White peaks lower, at 200, so 10 ticks gives 0xC8FFFFFF and 5 ticks gives
            // 0x64FFFFFF.
            color = (a << 24) | 0xFFFFFF;
        }

        GuiGraphics graphics = event.getGuiGraphics();
        graphics.m_280509_(0, 0, w, h, color);
    }
}
