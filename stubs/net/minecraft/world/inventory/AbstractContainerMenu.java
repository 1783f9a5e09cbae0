/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = new NonNullList<>();
    public final int f_38840_;
    public final List<Integer> remoteDataSlots = new ArrayList<>();
    public AbstractContainerMenu clientMenu;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.f_38840_ = containerId;
        this.menuType = type;
    }

    public MenuType<?> m_6772_() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void m_142503_(ItemStack stack) {
        this.carried = stack;
    }

    protected static void m_38886_(ContainerData data, int minCount) {
        int count = data.m_6499_();
        if (count < minCount) {
            throw new IllegalArgumentException("Container data count " + count + " is smaller than expected " + minCount);
        }
    }

    protected void m_38884_(ContainerData data) {
        dataSlots.add(data);
    }

    public void m_38946_() {
        remoteDataSlots.clear();
        for (ContainerData data : dataSlots) {
            for (int i = 0; i < data.m_6499_(); i++) {
                remoteDataSlots.add(data.m_6413_(i));
            }
        }
        for (int i = 0; clientMenu != null && i < remoteDataSlots.size(); i++) {
            clientMenu.m_7511_(i, remoteDataSlots.get(i));
        }
    }

    public void m_7511_(int id, int value) {
        for (ContainerData data : dataSlots) {
            if (id < data.m_6499_()) {
                data.m_8050_(id, value);
                return;
            }
            id -= data.m_6499_();
        }
    }

    /** A pickup click: the slot's stack and the carried stack change places. */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // This stub swaps regardless of click type, button or whether the slot accepts the stack,
        // whereas Minecraft handles each click type separately.
        Slot slot = f_38839_.get(slotId);
        ItemStack taken = slot.m_7993_();
        slot.m_5852_(carried);
        carried = taken;
    }

    /** Moves what fits of the stack into the slots from start to end (last first if reversed) that take it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        int count = stack.m_41613_();
        // This stub makes one pass in slot order, so an empty slot can be filled before a later
        // matching stack, whereas Minecraft tops up matching stacks first and then fills empty
        // slots.
        for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
            if (slot.m_5857_(stack)) {
                slot.m_150659_(stack);
            }
        }
        return stack.m_41613_() != count;
    }

    public abstract boolean m_6875_(Player player);

    public ItemStack m_7648_(Player player, int index) {
        return f_38839_.get(index).m_7993_();
    }
}
