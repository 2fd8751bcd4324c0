// Stand-in for Minecraft's Screenshot: copies the frame, upright (top row first), as the game's own method returns it.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;

public class Screenshot {
    public static NativeImage m_92279_(RenderTarget target) {
        NativeImage copy = new NativeImage(target.frame.m_84982_(), target.frame.m_85084_(), false);
        System.arraycopy(target.frame.pixels(), 0, copy.pixels(), 0, copy.pixels().length);
        return copy;
    }
}
