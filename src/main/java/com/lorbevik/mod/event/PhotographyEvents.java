/*
 * Lets a player file a held photograph into a photo album. When the right-clicked stack is a
 * PhotographItem (the glowing subclass included) and the stack from m_21206_ is the PHOTO_ALBUM
 * item, the photo's tag is appended through PhotoAlbumItem. m_41774_(1) is called on the
 * photograph only if the album's count rose.
 */
package com.lorbevik.mod.event;

import com.lorbevik.mod.item.PhotoAlbumItem;
import com.lorbevik.mod.item.PhotographItem;
import com.lorbevik.mod.registry.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles photo-related gameplay events.
 */
@Mod.EventBusSubscriber
public class PhotographyEvents {

    /** Right-clicking a held photograph while holding a photo album in the offhand adds it to the album */
    @SubscribeEvent
    public static void onPlayerRightClickItem(PlayerInteractEvent.RightClickItem event) {
        ItemStack held = event.getItemStack();
        ItemStack other = event.getEntity().m_21206_();

        if (held.m_41720_() instanceof PhotographItem
                && other.m_41720_() == ModItems.PHOTO_ALBUM.get()) {
            if (!event.getLevel().f_46443_) {
                // addPhoto reports nothing, so comparing the counts before and after shows whether
                // it appended. An album at 24 stays at 24 and takes the else branch.
                int prevCount = PhotoAlbumItem.getPhotoCount(other);
                PhotoAlbumItem.addPhoto(other, held);
                int newCount = PhotoAlbumItem.getPhotoCount(other);
                if (newCount > prevCount) {
                    held.m_41774_(1);
                    event.getEntity().m_5661_(
                        Component.m_237113_("\u00a7aPhoto added to album! \u00a77(" + newCount + "/" + PhotoAlbumItem.MAX_PHOTOS + ")"),
                        true
                    );
                } else {
                    event.getEntity().m_5661_(Component.m_237113_("\u00a7cAlbum is full!"), true);
                }
            }
            // The event is cancelled on both branches of f_46443_, which stops the photograph's
            // own use.
            event.setCanceled(true);
        }
    }
}
