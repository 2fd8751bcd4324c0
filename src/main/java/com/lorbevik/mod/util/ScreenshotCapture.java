package com.lorbevik.mod.util;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.util.Base64;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;

/**
 * Client-side screenshot capture utility.
 * Takes a screenshot of the current Minecraft window, resizes it,
 * encodes it to PNG, and returns it as a Base64 string for storage in NBT.
 */
public class ScreenshotCapture {

    /**
     * Captures the current screen and returns a Base64-encoded PNG.
     * Must be called on the client thread (in a deferred task).
     *
     * @return Base64 PNG string, or empty string on failure
     */
    public static String captureAsBase64() {
        Minecraft mc = Minecraft.m_91087_();
        int width = mc.m_91268_().m_85441_();
        int height = mc.m_91268_().m_85442_();

        // Scale down to save NBT space (max 256x256 for photo storage)
        int targetW = Math.min(width, 256);
        // Each side is clamped on its own, so the aspect ratio is not kept. A 1920x1080 window
        // becomes 256x256.
        int targetH = Math.min(height, 256);

        try {
            // Use MC's screenshot helper to convert + flip
            NativeImage screenshot = Screenshot.m_92279_(mc.m_91385_());

            // Scale to target size using nearest-neighbour
            NativeImage thumb = downscale(screenshot, targetW, targetH);
            // thumb and screenshot are released here by hand.
            byte[] pngBytes = thumb.m_85121_(); // encode as PNG
            thumb.close();
            screenshot.close();

            // Base64 adds about a third: 30000 PNG bytes become 40000 characters.
            return Base64.getEncoder().encodeToString(pngBytes);
        } catch (IOException e) {
            // Only IOException is handled here. Callers get an empty string and must cope with it.
            LorbeVikLogger.warn("Failed to capture screenshot: " + e.getMessage());
            return "";
        }
    }

    /**
     * Nearest-neighbour sampling with scale = source size / target size. For a width of 1920 down
     * to 256, the scale is 7.5, so x = 10 reads source column 75. Targets are never larger than
     * the source.
     */
    private static NativeImage downscale(NativeImage src, int newW, int newH) {
        NativeImage dst = new NativeImage(newW, newH, false);
        float scaleX = (float) src.m_84982_() / newW;
        float scaleY = (float) src.m_85084_() / newH;

        for (int y = 0; y < newH; y++) {
            for (int x = 0; x < newW; x++) {
                int srcX = (int)(x * scaleX);
                int srcY = (int)(y * scaleY);
                dst.m_84988_(x, y, src.m_84985_(srcX, srcY));
            }
        }
        return dst;
    }
}
