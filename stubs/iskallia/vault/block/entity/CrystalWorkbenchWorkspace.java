/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.block.entity;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class CrystalWorkbenchWorkspace implements Container {
    public enum Socket {
        SEAL(1), AUGMENT(2), OBJECTIVE_MODIFIER(3), CAPSTONE(4), SIGIL(5);

        private final int slot;

        Socket(int slot) {
            this.slot = slot;
        }

        public int slot() {
            return this.slot;
        }
    }

    private final ItemStack[] items = new ItemStack[Socket.values().length + 1];

    public CrystalWorkbenchWorkspace() {
        Arrays.fill(this.items, ItemStack.f_41583_);
    }

    public ItemStack m_8020_(int slot) {
        return this.items[slot];
    }

    public void m_6836_(int slot, ItemStack stack) {
        this.items[slot] = stack;
    }

    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = this.items[slot];
        if (amount <= 0 || stack.m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack removed = stack.m_41620_(amount);
        if (stack.m_41619_()) {
            this.items[slot] = ItemStack.f_41583_;
        }
        return removed;
    }

    public ItemStack crystal() {
        return this.items[0];
    }

    public ItemStack socket(Socket socket) {
        return this.items[socket.slot()];
    }
}
