/*
 * Plays the camera through the command-driven game harness and checks the client inventory, the
 * photograph's tag and the printed log. A shot turns one paper into a photograph holding a Base64
 * PNG sampled at 256x256 from the 1920x1080 frame. The perfect-shot conditions pick the plain or
 * the glowing photograph, and the flash fades frame by frame. Each test builds its own Main.
 */
package com.lorbevik.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorbevik.mod.item.PhotographItem;
import com.lorbevik.mod.network.packet.PhotoImagePacket;
import com.lorbevik.mod.registry.ModItems;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Taking a photo with the camera, perfect shots and the flash. */
class CameraTest {

    private static Main cameraWithPaper(int paper) throws Exception {
        Main game = new Main();
        game.run("give lorbevik:camera");
        if (paper > 0) game.run("give minecraft:paper " + paper);
        return game;
    }

    @Test
    void usingTheCameraTurnsPaperIntoAnUprightPhoto() throws Exception {
        Main game = cameraWithPaper(2);
        game.run("use");

        Inventory inventory = game.player.m_150109_();
        // Two papers and one shot leave one paper in slot 1, so the photograph goes to the next
        // free slot, 2.
        assertEquals(1, inventory.m_8020_(1).m_41613_());
        assertEquals(1, inventory.m_8020_(0).m_41773_());
        ItemStack photo = inventory.m_8020_(2);
        assertSame(ModItems.PHOTOGRAPH.get(), photo.m_41720_());
        CompoundTag tag = photo.m_41783_();
        assertEquals("Dev", tag.m_128461_("PhotoAuthor"));
        assertEquals("plains", tag.m_128461_("PhotoBiome"));
        assertFalse(tag.m_128471_("PerfectShot"));
        assertTrue(tag.m_128441_("PhotoTimestamp"));
        assertTrue(game.mc.log.contains("[action bar] \u00a7aPhoto taken! \u00a77(1 paper consumed)"));
        assertTrue(game.mc.log.get(game.mc.log.size() - 1).startsWith("[sound] minecraft:ui.button.click"));

        byte[] png = Base64.getDecoder().decode(tag.m_128461_("ImageData"));
        NativeImage image = NativeImage.m_85048_(NativeImage.Format.RGBA, new ByteArrayInputStream(png));
        NativeImage frame = game.mc.m_91385_().frame;
        assertEquals(256, image.m_84982_());
        assertEquals(256, image.m_85084_());
        // The top-left corner is sky and the bottom-left is ground, so the two differing shows the
        // photo is upright rather than flipped.
        assertNotEquals(image.m_84985_(0, 0), image.m_84985_(0, 255));
        assertEquals(frame.m_84985_(0, 0), image.m_84985_(0, 0));
        // Frame row 1075 is 255 * 1080 / 256 = 1075.8 rounded down.
        assertEquals(frame.m_84985_(0, 1075), image.m_84985_(0, 255));

        // Seeded noise at full alpha makes the PNG close to incompressible, so its Base64 text
        // runs past PART_LENGTH, more than one PhotoImagePacket carries.
        Random random = new Random(1);
        for (int y = 0; y < frame.m_85084_(); y++) {
            for (int x = 0; x < frame.m_84982_(); x++) frame.m_84988_(x, y, random.nextInt() | 0xFF000000);
        }
        game.run("use");
        // The second shot used the last paper, which emptied slot 1, so the new photograph lands
        // there.
        String detailed = inventory.m_8020_(1).m_41783_().m_128461_("ImageData");
        assertTrue(detailed.length() > PhotoImagePacket.PART_LENGTH);
        image = NativeImage.m_85048_(NativeImage.Format.RGBA, new ByteArrayInputStream(Base64.getDecoder().decode(detailed)));
        // Column 255 maps to 255 * 1920 / 256 = 1912.5, taken as 1912; the pixel read after
        // joining the parts must be the frame's bottom-right one.
        assertEquals(frame.m_84985_(1912, 1075), image.m_84985_(255, 255));
    }

    @Test
    void withoutPaperNothingChanges() throws Exception {
        Main game = cameraWithPaper(0);
        game.run("use");

        assertEquals("[action bar] \u00a7cYou need paper to take a photo!", game.mc.log.get(game.mc.log.size() - 1));
        assertEquals(0, game.player.m_150109_().m_8020_(0).m_41773_());
        assertTrue(game.player.m_150109_().m_8020_(1).m_41619_());
    }

    /**
     * One paper, so the photograph takes its slot 1; the item kind and the gold message must both
     * agree with the stored perfect flag.
     */
    private static ItemStack shoot(String... setup) throws Exception {
        Main game = cameraWithPaper(1);
        for (String command : setup) game.run(command);
        game.run("use");
        ItemStack photo = game.player.m_150109_().m_8020_(1);
        boolean perfect = PhotographItem.isPerfectShot(photo);
        assertSame(perfect ? ModItems.GLOWING_PHOTOGRAPH.get() : ModItems.PHOTOGRAPH.get(), photo.m_41720_());
        assertEquals(perfect, game.mc.log.contains(
                "[action bar] \u00a76\u2726 Perfect Shot! \u00a7eA rare moment captured forever!"));
        return photo;
    }

    private static boolean perfect(String... setup) throws Exception {
        return PhotographItem.isPerfectShot(shoot(setup));
    }

    @Test
    void perfectShotRules() throws Exception {
        // 36000 passes like 12000, a full 24000-tick day later; 23500 and 500 lie either side of
        // the day's wrap.
        for (String time : List.of("12000", "36000", "23500", "500")) assertTrue(perfect("time " + time), time);
        assertFalse(perfect());
        // Lightning counts at 50 blocks from the player at the origin but not at 100, and a warden
        // at 10 blocks but not at 20.
        assertTrue(perfect("summon minecraft:lightning_bolt 50 64 0"));
        assertFalse(perfect("summon minecraft:lightning_bolt 100 64 0"));
        assertTrue(perfect("summon minecraft:warden 10 64 0"));
        assertFalse(perfect("summon minecraft:warden 20 64 0"));
        ItemStack cherry = shoot("biome minecraft:cherry_grove");
        assertTrue(PhotographItem.isPerfectShot(cherry));
        assertEquals("cherry grove", cherry.m_41783_().m_128461_("PhotoBiome"));
        assertFalse(perfect("weather rain", "tp 0 200 0"));
    }

    /** The sky under a fill of the given colour and alpha, as the frame blends them. */
    private static int overSky(int alpha, int rgb) {
        // This is the same integer blend per channel as the frame uses; for alpha 180 white over
        // the sky's red 0x78 it gives (255 * 180 + 120 * 75) / 255 = 215.
        int expected = 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            expected |= (((rgb >> shift & 0xFF) * alpha + (Main.SKY >> shift & 0xFF) * (255 - alpha)) / 255) << shift;
        }
        return expected;
    }

    @Test
    void flashIsWhiteThenGoldAndFadesOverTenTicks() throws Exception {
        Main game = cameraWithPaper(2);
        game.run("use");
        game.run("frame");
        assertEquals(overSky(180, 0xFFFFFF), game.mc.m_91385_().frame.m_84985_(0, 0));
        for (int i = 0; i < 8; i++) game.run("frame");
        // Nine frames take the alpha from 180 to 20, 20 less each frame, and the tenth leaves only
        // the sky.
        assertEquals(overSky(20, 0xFFFFFF), game.mc.m_91385_().frame.m_84985_(0, 0));
        game.run("frame");
        assertEquals(Main.SKY, game.mc.m_91385_().frame.m_84985_(0, 0));

        game.run("time 12000");
        game.run("use");
        game.run("frame");
        // At time 12000 the flash is gold, starting from alpha 229.
        assertEquals(overSky(229, 0xFFD700), game.mc.m_91385_().frame.m_84985_(0, 0));
    }
}
