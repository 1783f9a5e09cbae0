/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int slot;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public ItemStack m_150659_(ItemStack stack) {
        // This stub skips the mayPlace check and the slot's own size limit that Minecraft applies
        // before moving items.
        ItemStack held = m_7993_();
        int moved = Math.min(stack.m_41613_(), stack.m_41741_() - held.m_41613_());
        if (held.m_41619_()) {
            m_5852_(stack.m_41620_(moved));
        } else if (ItemStack.m_150942_(held, stack)) {
            stack.m_41774_(moved);
            held.m_41769_(moved);
            m_5852_(held);
        }
        return stack;
    }
}
