/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container, Nameable {
    public final Player f_35978_;
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(41, ItemStack.f_41583_));

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    /** Fills the main slots' stacks of the same item, then the empty ones; false when some is left over. */
    public boolean m_36054_(ItemStack stack) {
        // Minecraft first tries the selected hotbar slot and the offhand, but this stub only scans
        // main slots 0 to 35 in order.
        for (int pass = 0; pass < 2; pass++) {
            for (int slot = 0; slot < 36 && !stack.m_41619_(); slot++) {
                ItemStack held = items.get(slot);
                if (pass == 1 && held.m_41619_()) {
                    items.set(slot, stack.m_41620_(stack.m_41741_()));
                } else if (pass == 0 && !held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
                    held.m_41769_(moved);
                    stack.m_41774_(moved);
                }
            }
        }
        return stack.m_41619_();
    }

    @Override
    public Component m_7755_() {
        return new TextComponent("Inventory");
    }
}
