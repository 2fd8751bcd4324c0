// Stand-in for Minecraft's Level: the client's or the server's side of the world; sounds played are printed.
package net.minecraft.world.level;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        Minecraft.m_91087_().say(String.format("[sound] %s at (%.0f, %.0f, %.0f), volume %.1f, pitch %.1f",
                sound.location(), x, y, z, volume, pitch));
    }
}
