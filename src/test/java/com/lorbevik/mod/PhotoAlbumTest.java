/*
 * Runs the photo album through the game harness: an album is swapped into the offhand and filled
 * straight through PhotoAlbumItem.addPhoto. Using the photograph or the album is then checked
 * against the photo count, the hands and the printed action bar and screen text, with 24 as the
 * album's limit.
 */
package com.lorbevik.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorbevik.mod.client.PhotoAlbumScreen;
import com.lorbevik.mod.client.PhotoViewerScreen;
import com.lorbevik.mod.item.PhotoAlbumItem;
import com.lorbevik.mod.item.PhotographItem;

import net.minecraft.client.main.Main;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Adding photographs to the album, browsing it. */
class PhotoAlbumTest {

    /** An album in the offhand holding the given number of photos, a new photograph in the main hand. */
    private static Main albumInOffhand(int photos) throws Exception {
        Main game = new Main();
        game.run("give lorbevik:photo_album");
        game.run("swap");
        for (int i = 0; i < photos; i++) {
            PhotoAlbumItem.addPhoto(game.serverPlayer.m_21206_(), PhotographItem.createPhoto("", "Dev", "plains", false));
        }
        // These changes go only to the server inventory; the client's copy catches up at the sync
        // that ends the next use.
        game.serverPlayer.m_150109_().m_36054_(PhotographItem.createPhoto("", "Dev", "plains", false));
        return game;
    }

    @Test
    void usingAPhotographAddsItToTheAlbumInTheOffhand() throws Exception {
        Main game = albumInOffhand(0);
        game.run("use");

        assertEquals(1, PhotoAlbumItem.getPhotoCount(game.player.m_21206_()));
        assertTrue(game.player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertEquals("[action bar] \u00a7aPhoto added to album! \u00a77(1/24)", game.mc.log.get(game.mc.log.size() - 1));
        // Filing the photograph opens no screen, unlike using a photograph with no album in the
        // offhand.
        assertNull(game.mc.f_91080_);
    }

    @Test
    void aFullAlbumKeepsThePhotograph() throws Exception {
        Main game = albumInOffhand(24);
        game.run("use");

        assertEquals(24, PhotoAlbumItem.getPhotoCount(game.player.m_21206_()));
        assertEquals(1, game.player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertEquals("[action bar] \u00a7cAlbum is full!", game.mc.log.get(game.mc.log.size() - 1));
    }

    @Test
    void browsingShowsTheAlbumsPhotosAndOpensOne() throws Exception {
        Main game = albumInOffhand(0);
        PhotoAlbumItem.addPhoto(game.serverPlayer.m_21206_(), PhotographItem.createPhoto("", "Alex", "desert", false));
        game.run("use");
        // Swapping puts the album, now holding Alex's photo and the filed Dev photograph, in the
        // main hand, so the next use opens it.
        game.run("swap");
        game.run("use");
        assertInstanceOf(PhotoAlbumScreen.class, game.mc.f_91080_);
        game.run("frame");
        assertTrue(game.mc.log.contains("[text] 2/24 photos"));

        // The point (72, 28) in GUI units on the 480x270 screen lands on Alex's photo.
        game.run("click 72 28");
        assertInstanceOf(PhotoViewerScreen.class, game.mc.f_91080_);
        game.run("frame");
        assertTrue(game.mc.log.contains("[text] By: Alex"));
    }
}
