/*
 * Screen for the photo album menu that draws a 6-by-4 grid of photo thumbnails, the album's title
 * and a photo count. A click on a filled slot opens the full viewer. On each init, the photos'
 * Base64 PNG data is decoded into textures held in two lists that share the index of the menu's
 * photo list. Drawing and clicking map a slot to a photo with the same layout formula. Textures
 * are closed and released again on re-init and on close.
 */
package com.lorbevik.mod.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.lorbevik.mod.item.PhotoAlbumItem;
import com.lorbevik.mod.registry.ModItems;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class PhotoAlbumScreen extends AbstractContainerScreen<PhotoAlbumMenu> {

    /**
     * Slots are 48 pixels square with 8-pixel gaps, so each step is 56 pixels; the sixth column
     * ends at 8 + 5*56 + 48 = 336, inside the 352-wide panel.
     */
    private static final int THUMB_SIZE = 48;
    private static final int COLS = 6;
    private static final int MARGIN = 8;

    /**
     * Entry i belongs to photo i, or is null if that photo failed to decode.
     */
    private final List<DynamicTexture> thumbTextures = new ArrayList<>();
    private final List<ResourceLocation> thumbLocations = new ArrayList<>();

    // Pagination
    private int currentPage = 0;
    private static final int PAGE_SIZE = 24; // 4 rows × 6 cols

    public PhotoAlbumScreen(PhotoAlbumMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // The grid's last row ends at 8 + 3*56 + 20 + 48 = 244, and the photo count is drawn at
        // 270 - 16 = 254.
        this.f_97726_ = 352;
        this.f_97727_ = 270;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        loadThumbnails();
    }

    /**
     * Textures from an earlier run are closed and released first, because this runs on every init.
     * Both lists keep one entry per photo, with null when decoding fails, so index i always matches
     * photo i.
     */
    private void loadThumbnails() {
        releaseThumbnails();
        thumbTextures.clear();
        thumbLocations.clear();

        List<CompoundTag> photos = f_97732_.getPhotos();
        for (int i = 0; i < photos.size(); i++) {
            String data = photos.get(i).m_128461_("ImageData");
            try {
                // Bad Base64, a payload that is not an image, or a failed registration all land in
                // the catch, which adds nulls so the lists stay aligned.
                byte[] pngBytes = Base64.getDecoder().decode(data);
                NativeImage img = NativeImage.m_85048_(NativeImage.Format.RGBA, new ByteArrayInputStream(pngBytes));
                DynamicTexture tex = new DynamicTexture(img);
                thumbTextures.add(tex);
                // The index in the name gives each thumbnail its own registration name.
                thumbLocations.add(f_96541_.m_91097_().m_118490_("lorbevik_album_thumb_" + i, tex));
            } catch (Exception e) {
                thumbTextures.add(null);
                thumbLocations.add(null);
            }
        }
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mx, int my) {}

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = f_97735_;
        int y = f_97736_;

        // Background
        graphics.m_280509_(x, y, x + f_97726_, y + f_97727_, 0xFFD4B483);

        List<CompoundTag> photos = f_97732_.getPhotos();
        // Page p starts at photo p*24, so page 0 covers photos 0 to 23.
        int startIdx = currentPage * PAGE_SIZE;

        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < COLS; col++) {
                // Row-major: on page 0, row 2, col 3 is photo 15, drawn at x + 176, y + 140 (8 +
                // 3*56 and 8 + 2*56 + 20).
                int idx = startIdx + row * COLS + col;
                int tx = x + MARGIN + col * (THUMB_SIZE + 8);
                // The extra 20 pixels place the grid below the title drawn at y + 6.
                int ty = y + MARGIN + row * (THUMB_SIZE + 8) + 20;

                // Slot background
                graphics.m_280509_(tx, ty, tx + THUMB_SIZE, ty + THUMB_SIZE, 0xFF8B7355);

                // Empty slots and photos that failed to decode show only the slot background.
                if (idx < photos.size() && thumbLocations.get(idx) != null) {
                    // Perfect shot golden border
                    boolean isPerfect = photos.get(idx).m_128471_("PerfectShot");
                    if (isPerfect) {
                        // Drawn first and 2 pixels larger on each side, so only a 2-pixel gold rim
                        // shows around the thumbnail.
                        graphics.m_280509_(tx - 2, ty - 2, tx + THUMB_SIZE + 2, ty + THUMB_SIZE + 2, 0xFFFFD700);
                    }
                    RenderSystem.setShaderTexture(0, thumbLocations.get(idx));
                    graphics.m_280163_(thumbLocations.get(idx), tx, ty, 0, 0, THUMB_SIZE, THUMB_SIZE, THUMB_SIZE, THUMB_SIZE);
                }
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        // The title and count come after the super call, so they are drawn over what it drew.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        // Title
        String title = PhotoAlbumItem.getAlbumName(f_97732_.getAlbumStack());
        graphics.m_280653_(f_96547_, Component.m_237113_("\u00a76" + title), f_97735_ + f_97726_ / 2, f_97736_ + 6, 0xFFFFFF);

        // Photo count
        int total = f_97732_.getPhotos().size();
        // MAX_PHOTOS equals PAGE_SIZE. A larger album shows a count above it, but only the first
        // 24 photos get a slot.
        graphics.m_280488_(f_96547_, "\u00a77" + total + "/" + PhotoAlbumItem.MAX_PHOTOS + " photos", f_97735_ + MARGIN, f_97736_ + f_97727_ - 16, 0x888888);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int x = f_97735_;
        int y = f_97736_;
        List<CompoundTag> photos = f_97732_.getPhotos();

        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < COLS; col++) {
                // Uses the same index and position formula as drawing, so a click maps to the
                // photo shown under it.
                int idx = currentPage * PAGE_SIZE + row * COLS + col;
                if (idx < photos.size()) {
                    int tx = x + MARGIN + col * (THUMB_SIZE + 8);
                    int ty = y + MARGIN + row * (THUMB_SIZE + 8) + 20;
                    // Edges are inclusive, so a click at tx + 48 still hits. A slot whose
                    // thumbnail failed to decode still opens the viewer.
                    if (mouseX >= tx && mouseX <= tx + THUMB_SIZE && mouseY >= ty && mouseY <= ty + THUMB_SIZE) {
                        // Open full photo viewer
                        CompoundTag photoTag = photos.get(idx);
                        // The viewer takes a photograph stack, so a new one is built only to carry
                        // this photo's tag; it is not placed in any inventory.
                        ItemStack fakeStack = new ItemStack(ModItems.PHOTOGRAPH.get());
                        fakeStack.m_41751_(photoTag.m_6426_());
                        f_96541_.m_91152_(new PhotoViewerScreen(fakeStack));
                        return true;
                    }
                }
            }
        }
        // Clicks outside every filled slot fall through to the default handling.
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public void m_7379_() {
        // Thumbnails are released here as well as at each init, so the textures from the last init
        // do not outlive the screen.
        releaseThumbnails();
        super.m_7379_();
    }

    /** Closes the thumbnail textures and releases their registrations. */
    private void releaseThumbnails() {
        for (DynamicTexture t : thumbTextures) {
            // Null entries mark photos that failed to decode, and they have nothing to close.
            if (t != null) t.close();
        }
        for (ResourceLocation l : thumbLocations) {
            if (l != null) f_96541_.m_91097_().m_118513_(l);
        }
    }
}
