/*
 * Painting item, stackable to 16, made from a photograph by copying its image string and building
 * a title from its author. Using it on a block passes. The tooltip shows the stored title, if
 * there is one, above a fixed hint.
 */
package com.lorbevik.mod.item;

import com.lorbevik.mod.registry.ModItems;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * A photo reprinted as a painting.
 * Stores the same image data as a PhotographItem.
 */
public class PhotoPaintingItem extends Item {

    public static final String TAG_IMAGE_DATA = "ImageData";
    public static final String TAG_TITLE = "PaintingTitle";

    public PhotoPaintingItem() {
        super(new Properties().m_41487_(16));
    }

    /**
     * Convert a PhotographItem stack into a PhotoPaintingItem stack.
     */
    public static ItemStack fromPhotograph(ItemStack photo) {
        CompoundTag photoTag = photo.m_41783_();
        // A photograph with no tag yields ItemStack.f_41583_ instead of a painting.
        if (photoTag == null) return ItemStack.f_41583_;

        ItemStack painting = new ItemStack(ModItems.PHOTO_PAINTING.get());
        CompoundTag tag = painting.m_41784_();
        // Both classes use the key "ImageData", so the image string carries across unchanged.
        tag.m_128359_(TAG_IMAGE_DATA, photoTag.m_128461_(PhotographItem.TAG_IMAGE_DATA));
        // A photo whose author is "A" gets the title "Painting by A".
        tag.m_128359_(TAG_TITLE, "Painting by " + photoTag.m_128461_(PhotographItem.TAG_AUTHOR));
        return painting;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // PASS leaves block clicks to other handling; nothing here places the painting.
        return InteractionResult.PASS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(TAG_TITLE)) {
            tooltip.add(Component.m_237113_("\u00a7o" + tag.m_128461_(TAG_TITLE)));
        }
        tooltip.add(Component.m_237113_("\u00a77Place on a wall to frame"));
    }
}
