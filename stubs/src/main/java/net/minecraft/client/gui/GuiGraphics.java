// Stand-in for Minecraft's GuiGraphics: fills, blits and text in GUI units, scaled into an image; the text drawn,
// without its formatting codes, is also kept in a list.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.NativeImage;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final NativeImage target;
    private final int scale;
    public final List<String> texts = new ArrayList<>();

    public GuiGraphics(NativeImage target, int scale) {
        this.target = target;
        this.scale = scale;
    }

    private void blend(int x, int y, int argb) {
        if (x < 0 || y < 0 || x >= target.m_84982_() || y >= target.m_85084_()) return;
        int a = argb >>> 24, old = target.m_84985_(x, y), mixed = 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            mixed |= (((argb >> shift & 0xFF) * a + (old >> shift & 0xFF) * (255 - a)) / 255) << shift;
        }
        target.m_84988_(x, y, mixed);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        for (int y = Math.min(y1, y2) * scale; y < Math.max(y1, y2) * scale; y++) {
            for (int x = Math.min(x1, x2) * scale; x < Math.max(x1, x2) * scale; x++) blend(x, y, argb);
        }
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        DynamicTexture tex = Minecraft.m_91087_().m_91097_().get(texture);
        NativeImage img = tex == null ? null : tex.m_117991_();
        if (img == null || img.isClosed()) return;
        for (int dy = 0; dy < height * scale; dy++) {
            int sy = (int) ((v + (float) dy / scale) / textureHeight * img.m_85084_());
            for (int dx = 0; dx < width * scale; dx++) {
                int sx = (int) ((u + (float) dx / scale) / textureWidth * img.m_84982_());
                blend(x * scale + dx, y * scale + dy, img.m_84985_(sx, sy));
            }
        }
    }

    public void m_280653_(Font font, Component text, int centreX, int y, int rgb) {
        draw(text.getString(), centreX, y, rgb, true);
    }

    public int m_280488_(Font font, String text, int x, int y, int rgb) {
        return draw(text, x, y, rgb, false);
    }

    /**
     * The font is ignored: text is drawn in a monospaced system font 8 GUI units high, with codes
     * stripped, opaque and without a shadow. Minecraft draws with the given Font, applies the
     * codes and, for these calls, a shadow.
     */
    private int draw(String text, int x, int y, int rgb, boolean centred) {
        String plain = text.replaceAll("\u00a7.", "");
        texts.add(plain);
        Graphics2D g = target.image().createGraphics();
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8 * scale));
        g.setColor(new Color(rgb));
        int width = g.getFontMetrics().stringWidth(plain);
        g.drawString(plain, x * scale - (centred ? width / 2 : 0), (y + 8) * scale);
        g.dispose();
        return x + width / scale;
    }
}
