/*
 * Event object carrying one immutable flag, isPerfect, set once by its constructor.
 */
package com.lorbevik.mod.event;

import net.minecraftforge.eventbus.api.Event;

public class CameraFlashEvent extends Event {
    public final boolean isPerfect;

    public CameraFlashEvent(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }
}
