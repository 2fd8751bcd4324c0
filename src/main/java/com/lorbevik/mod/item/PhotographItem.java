/*
 * Photograph item whose data lives in its tag: Base64 image, author, biome, a perfect-shot flag
 * and a creation time. createPhoto builds either the GLOWING_PHOTOGRAPH or the PHOTOGRAPH item
 * from the same fields, so both kinds share this class's getters and tooltip. Using it on the
 * f_46443_ side posts an OpenPhotoViewerEvent carrying the held stack on the Forge bus; the other
 * side only returns the stack.
 */
package com.lorbevik.mod.item;

import com.lorbevik.mod.registry.ModItems;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class PhotographItem extends Item {

    public static final String TAG_IMAGE_DATA = "ImageData"; // Base64 image
    public static final String TAG_TITLE = "PhotoTitle";
    public static final String TAG_AUTHOR = "PhotoAuthor";
    public static final String TAG_TIMESTAMP = "PhotoTimestamp";
    public static final String TAG_BIOME = "PhotoBiome";
    public static final String TAG_IS_PERFECT = "PerfectShot";

    public PhotographItem() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_) {
            // Posted only on this branch, so any viewer listener runs on that side alone.
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(
                    new com.lorbevik.mod.event.OpenPhotoViewerEvent(stack));
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    /** Creates a photograph ItemStack with the given metadata */
    public static ItemStack createPhoto(String imageBase64, String author, String biome, boolean isPerfect) {
        // isPerfect sets the stored flag and also picks the item. True gives GLOWING_PHOTOGRAPH,
        // whose subclass returns true from m_5812_ whatever the tag holds.
        ItemStack stack = new ItemStack(isPerfect ? ModItems.GLOWING_PHOTOGRAPH.get() : ModItems.PHOTOGRAPH.get());
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_(TAG_IMAGE_DATA, imageBase64);
        tag.m_128359_(TAG_AUTHOR, author);
        tag.m_128359_(TAG_BIOME, biome);
        tag.m_128379_(TAG_IS_PERFECT, isPerfect);
        // Milliseconds since the epoch, taken on whichever side calls createPhoto.
        tag.m_128356_(TAG_TIMESTAMP, System.currentTimeMillis());
        return stack;
    }

    public static String getImageData(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Returns an empty string when the tag or the image key is absent.
        return tag != null && tag.m_128441_(TAG_IMAGE_DATA) ? tag.m_128461_(TAG_IMAGE_DATA) : "";
    }

    public static boolean isPerfectShot(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag counts as not perfect.
        return tag != null && tag.m_128471_(TAG_IS_PERFECT);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return isPerfectShot(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag tag = stack.m_41783_();
        // An untagged photo shows only the last line, and each field line appears only when its
        // key exists.
        if (tag != null) {
            if (tag.m_128441_(TAG_AUTHOR)) {
                tooltip.add(Component.m_237113_("\u00a77By: \u00a7f" + tag.m_128461_(TAG_AUTHOR)));
            }
            if (tag.m_128441_(TAG_BIOME)) {
                tooltip.add(Component.m_237113_("\u00a77Biome: \u00a7f" + tag.m_128461_(TAG_BIOME)));
            }
            // The star line depends on the flag's value, not just on the key being present.
            if (tag.m_128471_(TAG_IS_PERFECT)) {
                tooltip.add(Component.m_237113_("\u00a76\u2726 Perfect Shot!"));
            }
        }
        tooltip.add(Component.m_237113_("\u00a7eRight-click to view"));
    }
}
