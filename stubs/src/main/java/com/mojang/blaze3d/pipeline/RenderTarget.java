// Stand-in for Minecraft's RenderTarget: the frame's pixels, as large as the window.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.NativeImage;

public class RenderTarget {
    public final NativeImage frame;

    public RenderTarget(int width, int height) {
        frame = new NativeImage(width, height, true);
    }
}
