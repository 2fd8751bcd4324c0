/*
 * Slotless menu that carries a photo album stack and the photo tags read from it, for the album
 * screen to use. One constructor takes the stack directly. The other reads a hand from the network
 * buffer and takes the stack the player holds in that hand. Both constructors end in the same
 * state.
 */
package com.lorbevik.mod.client;

import com.lorbevik.mod.item.PhotoAlbumItem;
import com.lorbevik.mod.registry.ModMenuTypes;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class PhotoAlbumMenu extends AbstractContainerMenu {

    private final ItemStack albumStack;
    /**
     * Read from albumStack once, in the constructor; the screen uses this list for thumbnails,
     * drawing and click lookup.
     */
    private final List<CompoundTag> photos;

    public PhotoAlbumMenu(int containerId, Inventory playerInventory, ItemStack albumStack) {
        super(ModMenuTypes.PHOTO_ALBUM_MENU.get(), containerId);
        this.albumStack = albumStack;
        this.photos = PhotoAlbumItem.getPhotos(albumStack);
    }

    // Buffer-based constructor on the client: the buffer names the hand that holds the album
    public PhotoAlbumMenu(int containerId, Inventory playerInventory, FriendlyByteBuf buf) {
        this(containerId, playerInventory, playerInventory.f_35978_.m_21120_(buf.m_130066_(InteractionHand.class)));
    }

    public List<CompoundTag> getPhotos() {
        return photos;
    }

    public ItemStack getAlbumStack() {
        return albumStack;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Compares by reference, so this is true only while this exact stack object is in the
        // player's inventory list; an equal copy does not count.
        return player.m_150109_().f_35974_.stream().anyMatch(s -> s == albumStack);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // No slots are ever added to this menu, so there is nothing to move and every index gets
        // the same constant stack.
        return ItemStack.f_41583_;
    }
}
