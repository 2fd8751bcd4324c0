/*
 * Work is split across two moments: the constructor, run when the mod is built, only hands the
 * deferred item and menu-type registers to the mod event bus and subscribes this instance. The two
 * setup handlers fire later on that same bus, after registration has run, which is why client
 * setup can read the menu type with get().
 */
package com.lorbevik.mod;

import com.lorbevik.mod.client.PhotoAlbumScreen;
import com.lorbevik.mod.network.PacketHandler;
import com.lorbevik.mod.registry.ModItems;
import com.lorbevik.mod.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point: attaches the registers to the mod bus, registers the packets and binds the album screen.
 */
@Mod("lorbevik")
public class LorbeVikMod {

    public static final Logger LOGGER = LoggerFactory.getLogger("lorbevik");

    public LorbeVikMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);
        ModMenuTypes.MENU_TYPES.register(modBus);
        // Registers this instance, so the non-static @SubscribeEvent methods below are the ones
        // called.
        modBus.register(this);
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        PacketHandler.register();
    }

    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event) {
        MenuScreens.m_96206_(ModMenuTypes.PHOTO_ALBUM_MENU.get(), PhotoAlbumScreen::new);
    }
}
