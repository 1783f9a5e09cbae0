/* Stand-in for Sophisticated Core: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedcore.inventory;

import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** The storage's slots, loaded from and saved to the "inventory" entry of its contents tag. */
public class InventoryHandler {
    private final ItemStack[] stacks;
    private final Supplier<CompoundTag> contents;

    public InventoryHandler(int slots, Supplier<CompoundTag> contents) {
        this.stacks = new ItemStack[slots];
        this.contents = contents;
        CompoundTag saved = contents.get().m_128469_("inventory");
        for (int slot = 0; slot < slots; slot++) {
            stacks[slot] = ItemStack.m_41712_(saved.m_128469_(String.valueOf(slot)));
        }
    }

    public int getSlots() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        CompoundTag saved = new CompoundTag();
        for (int i = 0; i < stacks.length; i++) {
            if (!stacks[i].m_41619_()) {
                saved.m_128365_(String.valueOf(i), stacks[i].m_41739_(new CompoundTag()));
            }
        }
        contents.get().m_128365_("inventory", saved);
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack held = stacks[slot];
        // Caps a slot at the item's own stack size, where Sophisticated Core lets stack upgrades
        // raise the slot limit.
        int moved = held.m_41619_() || ItemStack.m_150942_(held, stack) ? Math.min(stack.m_41613_(), stack.m_41741_() - held.m_41613_()) : 0;
        if (moved <= 0) {
            return stack;
        }
        ItemStack rest = stack.m_41777_();
        ItemStack put = rest.m_41620_(moved);
        if (!simulate) {
            put.m_41769_(held.m_41613_());
            setStackInSlot(slot, put);
        }
        return rest;
    }
}
