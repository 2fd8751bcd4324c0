/*
 * Checks the photograph's client-side behaviour through the game harness. Using one opens the
 * viewer with its author and biome, or a no-image notice; tooltip lines and the foil marker follow
 * the tag. A photograph converts to a painting that keeps its image and names its author.
 */
package com.lorbevik.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorbevik.mod.client.PhotoViewerScreen;
import com.lorbevik.mod.item.PhotoAlbumItem;
import com.lorbevik.mod.item.PhotoPaintingItem;
import com.lorbevik.mod.item.PhotographItem;
import com.lorbevik.mod.registry.ModItems;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The viewer, tooltips and foil, photograph to painting. */
class PhotographTest {

    /**
     * Puts the stack into the client's selected slot only and clears the log first, so the
     * returned snapshot holds just the command's lines; a use afterwards still ends with a sync
     * that overwrites this slot from the server.
     */
    private static List<String> shown(Main game, ItemStack held, String command) throws Exception {
        game.player.m_150109_().f_35974_.set(game.player.m_150109_().f_35977_, held);
        game.mc.log.clear();
        game.run(command);
        return List.copyOf(game.mc.log);
    }

    @Test
    void usingAPhotographOpensTheViewer() throws Exception {
        Main game = new Main();
        game.run("give lorbevik:camera");
        game.run("give minecraft:paper");
        game.run("use");
        // The shot used the only paper in slot 1, so the photograph now sits there.
        game.run("select 1");
        game.run("use");
        assertInstanceOf(PhotoViewerScreen.class, game.mc.f_91080_);
        game.run("frame");
        assertTrue(game.mc.log.containsAll(List.of("[text] By: Dev", "[text] Biome: plains")));

        game.run("esc");
        assertNull(game.mc.f_91080_);
        // A photograph with no tag: the viewer opened by the client-side use shows the no-image
        // notice.
        shown(game, new ItemStack(ModItems.PHOTOGRAPH.get()), "use");
        assertInstanceOf(PhotoViewerScreen.class, game.mc.f_91080_);
        game.run("frame");
        assertTrue(game.mc.log.contains("[text] No image data"));
    }

    @Test
    void tooltipsAndFoil() throws Exception {
        Main game = new Main();
        game.run("give lorbevik:camera");
        game.run("give minecraft:paper");
        game.run("use");
        // After one shot the camera reports 63 shots left; the harness adds (foil) when the item's
        // m_5812_ returns true.
        assertEquals(List.of("[tooltip] Camera", "[tooltip]   Right-click with paper in your inventory to take a photo",
                "[tooltip]   Each shot uses one paper", "[tooltip]   \u00a77Shots remaining: \u00a7f63"),
                shown(game, game.player.m_150109_().m_8020_(0), "tooltip"));

        ItemStack photo = PhotographItem.createPhoto("", "Dev", "plains", false);
        assertEquals(List.of("[tooltip] Photograph", "[tooltip]   \u00a77By: \u00a7fDev", "[tooltip]   \u00a77Biome: \u00a7fplains",
                "[tooltip]   \u00a7eRight-click to view"), shown(game, photo, "tooltip"));
        // Sets the flag on this same stack, so the album and the painting below are built from a
        // perfect photo; at index 3 the perfect line follows the By and Biome lines.
        photo.m_41783_().m_128379_(PhotographItem.TAG_IS_PERFECT, true);
        List<String> perfect = shown(game, photo, "tooltip");
        assertEquals("[tooltip] Photograph (foil)", perfect.get(0));
        assertEquals("[tooltip]   \u00a76\u2726 Perfect Shot!", perfect.get(3));
        // A bare glowing photograph is foil without any flag, and with no tag it shows no author
        // or biome.
        assertEquals(List.of("[tooltip] Glowing Photograph (foil)", "[tooltip]   \u00a7eRight-click to view"),
                shown(game, new ItemStack(ModItems.GLOWING_PHOTOGRAPH.get()), "tooltip"));

        ItemStack album = new ItemStack(ModItems.PHOTO_ALBUM.get());
        PhotoAlbumItem.addPhoto(album, photo);
        assertEquals(List.of("[tooltip] Photo Album", "[tooltip]   \u00a77Photos: \u00a7f1/24", "[tooltip]   \u00a7eRight-click to browse"),
                shown(game, album, "tooltip"));
        assertEquals(List.of("[tooltip] Photo Painting", "[tooltip]   \u00a7oPainting by Dev", "[tooltip]   \u00a77Place on a wall to frame"),
                shown(game, PhotoPaintingItem.fromPhotograph(photo), "tooltip"));
    }

    @Test
    void photographBecomesAPainting() throws Exception {
        // Built only so the mod's items are registered before ModItems is read.
        new Main();
        ItemStack painting = PhotoPaintingItem.fromPhotograph(PhotographItem.createPhoto("iVBORw0K", "Dev", "plains", true));
        assertSame(ModItems.PHOTO_PAINTING.get(), painting.m_41720_());
        assertEquals("iVBORw0K", painting.m_41783_().m_128461_(PhotoPaintingItem.TAG_IMAGE_DATA));
        assertEquals("Painting by Dev", painting.m_41783_().m_128461_(PhotoPaintingItem.TAG_TITLE));
        // A photograph with no tag gives the shared f_41583_ stack itself, hence assertSame.
        assertSame(ItemStack.f_41583_, PhotoPaintingItem.fromPhotograph(new ItemStack(ModItems.PHOTOGRAPH.get())));
    }
}
