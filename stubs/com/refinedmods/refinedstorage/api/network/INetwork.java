/* Stand-in for Refined Storage: only what the mod uses; not shipped with the mod. */
package com.refinedmods.refinedstorage.api.network;

import com.refinedmods.refinedstorage.api.util.Action;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/** A network whose storage takes every stack offered. */
public class INetwork {
    public final List<ItemStack> items = new ArrayList<>();

    public ItemStack insertItem(ItemStack stack, int size, Action action) {
        if (action == Action.PERFORM) {
            items.add(stack.m_41777_().m_41620_(size));
        }
        return ItemStack.f_41583_;
    }
}
