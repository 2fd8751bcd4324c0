// Stand-in for Minecraft's SoundEvents: the one sound the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    private static final ResourceLocation CLICK = new ResourceLocation("minecraft", "ui.button.click");
    public static final Holder<SoundEvent> f_12490_ = new Holder<>(new ResourceKey<>(CLICK), new SoundEvent(CLICK));
}
