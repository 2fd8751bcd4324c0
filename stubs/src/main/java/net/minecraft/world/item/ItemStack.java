// Stand-in for Minecraft's ItemStack: an item, a count, damage and an optional tag.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public int m_41741_() { return item == null ? 64 : item.maxStackSize; }

    public void m_41769_(int n) { count += n; }

    public void m_41774_(int n) { count -= n; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public int m_41776_() { return m_41720_().maxDamage; }

    public int m_41773_() { return damage; }

    /** Damages a damageable item; when it reaches its durability it breaks: onBroken runs and the stack shrinks. */
    public <T extends Player> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, creative-mode players and the client side are not spared and
        // Unbreaking is ignored, so every point of amount counts.
        if (m_41776_() <= 0) return;
        damage += amount;
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public ItemStack m_41777_() {
        // Minecraft's copy of an empty stack returns the shared empty stack, but this stub copies
        // it as is.
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    @Override
    public String toString() {
        return m_41720_() + " x" + m_41613_() + (damage > 0 ? " damage " + damage : "") + (tag != null ? " " + tag : "");
    }
}
