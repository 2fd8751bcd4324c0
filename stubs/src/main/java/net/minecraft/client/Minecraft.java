// Stand-in for Minecraft's client: window, frame, textures, the open screen, the client player; it also holds the
// integrated server's player and prints what the player would see.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    private final Window window = new Window();
    private final RenderTarget mainTarget = new RenderTarget(window.m_85441_(), window.m_85442_());
    private final TextureManager textureManager = new TextureManager();
    public final Font f_91062_ = new Font();
    public Player f_91074_;
    public Screen f_91080_;
    /** The integrated server's player, the sender of every packet sent to the server. */
    public ServerPlayer serverPlayer;
    /** Every line printed for the player, in order. */
    public final List<String> log = new ArrayList<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }

    public RenderTarget m_91385_() { return mainTarget; }

    public TextureManager m_91097_() { return textureManager; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        say("[screen] " + (screen == null ? "closed" : screen.m_96636_().getString() + " open"));
    }

    public void say(String line) {
        log.add(line);
        System.out.println(line);
    }
}
