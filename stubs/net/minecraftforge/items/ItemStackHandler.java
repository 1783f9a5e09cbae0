/* Stand-in for Forge 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this.stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    public int getSlots() {
        return stacks.size();
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    /** Puts what fits of the stack into the slot (or only tells, when simulating) and gives back the rest. */
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack held = stacks.get(slot);
        int moved = Math.min(stack.m_41613_(), stack.m_41741_() - held.m_41613_());
        if (stack.m_41619_() || moved <= 0 || !held.m_41619_() && !ItemStack.m_150942_(held, stack)) {
            return stack;
        }
        if (!simulate) {
            ItemStack placed = stack.m_41777_();
            placed.m_41769_(held.m_41613_() + moved - stack.m_41613_());
            setStackInSlot(slot, placed);
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(moved);
        return rest;
    }

    /** Takes up to the amount out of the slot (or only tells, when simulating). */
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (stacks.get(slot).m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack rest = stacks.get(slot).m_41777_();
        ItemStack taken = rest.m_41620_(amount);
        if (!simulate) {
            setStackInSlot(slot, rest);
        }
        return taken;
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Saves each filled slot under its own "Slot"+index key, where Forge stores them in an
        // "Items" list with a "Slot" number in each entry, so tags from one do not load in the
        // other.
        tag.m_128405_("Size", stacks.size());
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_()) {
                tag.m_128365_("Slot" + i, stacks.get(i).m_41739_(new CompoundTag()));
            }
        }
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        this.stacks = new ArrayList<>(Collections.nCopies(tag.m_128441_("Size") ? tag.m_128451_("Size") : stacks.size(), ItemStack.f_41583_));
        for (int i = 0; i < stacks.size(); i++) {
            if (tag.m_128441_("Slot" + i)) {
                stacks.set(i, ItemStack.m_41712_(tag.m_128469_("Slot" + i)));
            }
        }
    }

    protected void onContentsChanged(int slot) {
    }
}
