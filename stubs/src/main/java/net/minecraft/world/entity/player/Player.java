// Stand-in for Minecraft's Player: a named entity in a level, with an inventory and hands; what it is shown is printed.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final Level level;
    private final Inventory inventory;
    private final String name;
    public final List<ItemStack> dropped = new ArrayList<>();

    public Player(Level level, Inventory inventory, String name) {
        this.level = level;
        this.inventory = inventory;
        this.name = name;
        if (inventory.f_35978_ == null) inventory.f_35978_ = this;
    }

    public Component m_7755_() { return Component.m_237113_(name); }

    public Inventory m_150109_() { return inventory; }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.f_35974_.get(inventory.f_35977_) : inventory.f_35976_.get(0);
    }

    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    public void m_5661_(Component message, boolean actionBar) {
        // Printed instead of shown in the chat or on the action bar.
        Minecraft.m_91087_().say((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    public void m_36176_(ItemStack stack, boolean randomly) {
        // Kept in a list and printed; no item entity is spawned in the level, unlike Minecraft.
        dropped.add(stack);
        Minecraft.m_91087_().say("[dropped] " + stack);
    }

    public void m_21190_(InteractionHand hand) {
        Minecraft.m_91087_().say("[broken] the item in " + hand);
    }
}
