// Stand-in for Forge's NetworkHooks: opens a menu on the server, then on the client builds the menu from its type's
// factory and the extra data, and opens the screen bound to that type.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int lastContainerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        openScreen(player, provider, buf -> {});
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        int id = ++lastContainerId;
        AbstractContainerMenu serverMenu = provider.m_7208_(id, player.m_150109_(), player);
        FriendlyByteBuf sent = new FriendlyByteBuf();
        extraData.accept(sent);

        Minecraft minecraft = Minecraft.m_91087_();
        Inventory inventory = minecraft.f_91074_.m_150109_();
        AbstractContainerMenu clientMenu = serverMenu.getType().create(id, inventory, new FriendlyByteBuf(sent.array()));
        minecraft.m_91152_(MenuScreens.create(clientMenu, inventory, provider.m_5446_()));
    }
}
