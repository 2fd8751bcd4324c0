// Stand-in for Minecraft's Inventory: 36 item slots (0-8 the hotbar), 4 armor slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    public int f_35977_;
    public Player f_35978_;

    public int m_6643_() { return 41; }

    public ItemStack m_8020_(int slot) {
        return slot < 36 ? f_35974_.get(slot) : slot < 40 ? f_35975_.get(slot - 36) : f_35976_.get(0);
    }

    /** Fills like stacks that have room first, then empty item slots; false when not all of it fits. */
    public boolean m_36054_(ItemStack stack) {
        // Unlike Minecraft, neither the selected slot nor the offhand is tried first; stacks fill
        // in slot order.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack slot = f_35974_.get(i);
                boolean empty = slot.m_41619_();
                if (pass == 0 ? empty || slot.m_41720_() != stack.m_41720_() || !Objects.equals(slot.m_41783_(), stack.m_41783_())
                        : !empty) continue;
                if (empty) {
                    f_35974_.set(i, slot = stack.m_41777_());
                    slot.m_41774_(slot.m_41613_());
                }
                int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                slot.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        return stack.m_41619_();
    }
}
