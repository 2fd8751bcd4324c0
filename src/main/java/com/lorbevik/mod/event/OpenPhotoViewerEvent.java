package com.lorbevik.mod.event;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Fired on the client when a photograph is right-clicked.
 */
public class OpenPhotoViewerEvent extends Event {
    /**
     * This is the same stack instance that PhotographItem passes in, not a copy.
     */
    public final ItemStack photoStack;

    public OpenPhotoViewerEvent(ItemStack photoStack) {
        this.photoStack = photoStack;
    }
}
