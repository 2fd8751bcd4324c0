/*
 * Screen that shows one photograph stack at full size. On init, the stack's Base64 PNG data is
 * decoded into a single registered texture. Each frame draws it centred in a square frame, with a
 * gold ring for perfect shots and the author, biome and a perfect-shot note below. When there is
 * no data or decoding fails, a grey square with a message is drawn instead. The texture is
 * released at the start of each init and when the screen closes.
 */
package com.lorbevik.mod.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.lorbevik.mod.item.PhotographItem;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class PhotoViewerScreen extends Screen {

    private final ItemStack photoStack;
    /**
     * Both are set only after a successful decode; while textureLocation is null, render draws the
     * placeholder.
     */
    private DynamicTexture photoTexture;
    private ResourceLocation textureLocation;

    public PhotoViewerScreen(ItemStack photoStack) {
        super(Component.m_237113_("Photo Viewer"));
        this.photoStack = photoStack;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        loadTexture();
    }

    private void loadTexture() {
        // Init runs again on a resize, so the texture from the earlier run is let go first.
        releaseTexture();
        String imageData = PhotographItem.getImageData(photoStack);
        // With no data, no texture is made, and render shows the placeholder.
        if (imageData.isEmpty()) return;

        try {
            // Bad Base64 or an unreadable image goes to the catch, so the screen still opens
            // without a texture.
            byte[] pngBytes = Base64.getDecoder().decode(imageData);
            NativeImage img = NativeImage.m_85048_(NativeImage.Format.RGBA, new ByteArrayInputStream(pngBytes));
            photoTexture = new DynamicTexture(img);
            textureLocation = f_96541_.m_91097_().m_118490_("lorbevik_photo_viewer", photoTexture);
        } catch (Exception e) {
            // silent fail
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);

        // The side is the width less 80, capped at 320: a width of 480 gives 320 at x 80, and a
        // width of 300 gives 220 at x 40.
        int photoW = Math.min(this.f_96543_ - 80, 320);
        int photoH = photoW; // square
        int startX = (this.f_96543_ - photoW) / 2;
        // Centred on both axes; the photo is square, so its height equals the width computed
        // above.
        int startY = (this.f_96544_ - photoH) / 2;

        // Photo frame
        graphics.m_280509_(startX - 4, startY - 4, startX + photoW + 4, startY + photoH + 4, 0xFFD4B483);

        // Perfect shot golden frame
        if (PhotographItem.isPerfectShot(photoStack)) {
            int borderColor = 0xFFFFD700;
            // Four 2-pixel strips from 6 to 4 pixels outside the photo, so the gold ring sits just
            // outside the beige frame that reaches 4 pixels out.
            graphics.m_280509_(startX - 6, startY - 6, startX + photoW + 6, startY - 4, borderColor);
            graphics.m_280509_(startX - 6, startY + photoH + 4, startX + photoW + 6, startY + photoH + 6, borderColor);
            graphics.m_280509_(startX - 6, startY - 6, startX - 4, startY + photoH + 6, borderColor);
            graphics.m_280509_(startX + photoW + 4, startY - 6, startX + photoW + 6, startY + photoH + 6, borderColor);
        }

        // Render photo texture
        if (textureLocation != null) {
            RenderSystem.setShaderTexture(0, textureLocation);
            graphics.m_280163_(textureLocation, startX, startY, 0, 0, photoW, photoH, photoW, photoH);
        } else {
            graphics.m_280509_(startX, startY, startX + photoW, startY + photoH, 0xFF333333);
            graphics.m_280653_(f_96547_, Component.m_237113_("\u00a77No image data"), this.f_96543_ / 2, startY + photoH / 2, 0xFFFFFF);
        }

        // Info
        CompoundTag tag = photoStack.m_41783_();
        // With no tag there is no author or biome, so all the info lines are skipped.
        if (tag != null) {
            // The info lines sit 8, 18 and 30 pixels below the photo.
            graphics.m_280488_(f_96547_, "\u00a77By: \u00a7f" + tag.m_128461_("PhotoAuthor"), startX, startY + photoH + 8, 0xFFFFFF);
            graphics.m_280488_(f_96547_, "\u00a77Biome: \u00a7f" + tag.m_128461_("PhotoBiome"), startX, startY + photoH + 18, 0xFFFFFF);

            if (PhotographItem.isPerfectShot(photoStack)) {
                graphics.m_280653_(f_96547_, Component.m_237113_("\u00a76\u2726 Perfect Shot!"), this.f_96543_ / 2, startY + photoH + 30, 0xFFD700);
            }
        }

        // Close hint
        graphics.m_280653_(f_96547_, Component.m_237113_("\u00a77Press ESC to close"), this.f_96543_ / 2, startY - 16, 0x888888);
    }

    @Override
    public boolean m_7043_() { return false; }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // The texture is closed and released after super returns.
        releaseTexture();
    }

    /** Closes the texture and releases its registration; it stays null when no image was loaded. */
    private void releaseTexture() {
        // Guarded on photoTexture, which is set only once the image has decoded.
        if (photoTexture != null) {
            photoTexture.close();
            f_96541_.m_91097_().m_118513_(textureLocation);
        }
    }
}
