/*
 * Photo album holding up to 24 photographs as compound tags in a "Photos" list inside its own tag,
 * titled from an optional "AlbumName". Using it where f_46443_ is false opens PhotoAlbumMenu over
 * the same stack and writes the hand into the opening buffer. The static helpers read and append
 * that list, and PhotographyEvents and the tooltip use them for adds and counts.
 */
package com.lorbevik.mod.item;

import com.lorbevik.mod.client.PhotoAlbumMenu;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class PhotoAlbumItem extends Item {

    public static final String TAG_PHOTOS = "Photos";
    public static final String TAG_ALBUM_NAME = "AlbumName";
    public static final int MAX_PHOTOS = 24;

    public PhotoAlbumItem() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack albumStack = player.m_21120_(hand);

        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // Open album menu
            NetworkHooks.openScreen(serverPlayer, new net.minecraft.world.MenuProvider() {
                @Override
                public Component m_5446_() {
                    // Falls back to "Photo Album" when no name is stored.
                    return Component.m_237113_(getAlbumName(albumStack));
                }

                @Override
                public net.minecraft.world.inventory.AbstractContainerMenu m_7208_(
                        int id, net.minecraft.world.entity.player.Inventory inv, Player p) {
                    return new PhotoAlbumMenu(id, inv, albumStack);
                }
            }, buf -> buf.m_130068_(hand));
        }

        return InteractionResultHolder.m_19090_(albumStack);
    }

    // --- NBT helpers ---

    public static void addPhoto(ItemStack album, ItemStack photo) {
        CompoundTag tag = album.m_41784_();
        // Type 10 asks for compound entries; a missing key starts a fresh list.
        ListTag photos = tag.m_128441_(TAG_PHOTOS) ? tag.m_128437_(TAG_PHOTOS, 10) : new ListTag();

        // Nothing changes when the list already has 24 entries or the photo has no tag. For
        // example, 23 entries grow to 24, and a call after that adds nothing. Callers compare
        // getPhotoCount before and after to tell which happened.
        if (photos.size() < MAX_PHOTOS && photo.m_41783_() != null) {
            photos.add(photo.m_41783_().m_6426_());
            // Writing the list back attaches a newly created list to the album tag.
            tag.m_128365_(TAG_PHOTOS, photos);
        }
    }

    public static List<CompoundTag> getPhotos(ItemStack album) {
        CompoundTag tag = album.m_41783_();
        // No tag or no Photos key gives an empty, unmodifiable list, so the count is 0.
        if (tag == null || !tag.m_128441_(TAG_PHOTOS)) return List.of();
        ListTag list = tag.m_128437_(TAG_PHOTOS, 10);
        return list.stream()
            .filter(t -> t instanceof CompoundTag)
            .map(t -> (CompoundTag) t)
            .toList();
    }

    public static String getAlbumName(ItemStack album) {
        CompoundTag tag = album.m_41783_();
        return tag != null && tag.m_128441_(TAG_ALBUM_NAME) ? tag.m_128461_(TAG_ALBUM_NAME) : "Photo Album";
    }

    public static int getPhotoCount(ItemStack album) {
        return getPhotos(album).size();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("\u00a77Photos: \u00a7f" + getPhotoCount(stack) + "/" + MAX_PHOTOS));
        tooltip.add(Component.m_237113_("\u00a7eRight-click to browse"));
    }
}
