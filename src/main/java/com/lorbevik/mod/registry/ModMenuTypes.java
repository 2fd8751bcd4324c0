/*
 * Registers the photo album's menu type under "lorbevik" through a deferred register, which must
 * be attached to the mod event bus like the item register.
 */
package com.lorbevik.mod.registry;

import com.lorbevik.mod.client.PhotoAlbumMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for all menu (container screen) types in LorbeVik.
 */
public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "lorbevik");

    /**
     * IForgeMenuType.create takes a factory that also receives a buffer, so the client can build
     * PhotoAlbumMenu from extra data sent when the menu opens.
     */
    public static final RegistryObject<MenuType<PhotoAlbumMenu>> PHOTO_ALBUM_MENU =
            MENU_TYPES.register("photo_album_menu",
                    () -> IForgeMenuType.create(PhotoAlbumMenu::new));
}
