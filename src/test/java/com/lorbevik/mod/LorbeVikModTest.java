package com.lorbevik.mod;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.lorbevik.mod.client.PhotoAlbumScreen;
import com.lorbevik.mod.item.CameraItem;

import net.minecraft.client.main.Main;
import net.minecraft.world.InteractionHand;

import org.junit.jupiter.api.Test;

/** The launcher loads the mod from mods.toml; its items are registered and its album screen is bound. */
class LorbeVikModTest {

    @Test
    void modIsLoadedFromModsToml() throws Exception {
        Main game = new Main();
        game.run("give lorbevik:camera");
        assertInstanceOf(CameraItem.class, game.player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());

        game.run("give lorbevik:photo_album");
        game.run("select 1");
        game.run("use");
        assertInstanceOf(PhotoAlbumScreen.class, game.mc.f_91080_);
    }
}
