/*
 * Declares the mod's five items on one deferred register under the "lorbevik" namespace. Each is
 * given as a constructor reference, so the item object is built only when Forge fires the
 * register, and the ITEMS register has to be attached to the mod event bus before its
 * RegistryObject handles resolve.
 */
package com.lorbevik.mod.registry;

import com.lorbevik.mod.item.CameraItem;
import com.lorbevik.mod.item.GlowingPhotographItem;
import com.lorbevik.mod.item.PhotoAlbumItem;
import com.lorbevik.mod.item.PhotoPaintingItem;
import com.lorbevik.mod.item.PhotographItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Central registry for all mod items.
 */
public class ModItems {

    /**
     * Every name registered below shares this namespace, so each must be unique within it.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "lorbevik");

    /**
     * These names are registry paths under "lorbevik". Renaming one stops existing saved stacks
     * from resolving to the item.
     */
    public static final RegistryObject<Item> CAMERA = ITEMS.register("camera",
            CameraItem::new);

    public static final RegistryObject<Item> PHOTOGRAPH = ITEMS.register("photograph",
            PhotographItem::new);

    public static final RegistryObject<Item> GLOWING_PHOTOGRAPH = ITEMS.register("glowing_photograph",
            GlowingPhotographItem::new);

    public static final RegistryObject<Item> PHOTO_ALBUM = ITEMS.register("photo_album",
            PhotoAlbumItem::new);

    public static final RegistryObject<Item> PHOTO_PAINTING = ITEMS.register("photo_painting",
            PhotoPaintingItem::new);
}
