/*
 * Deposits a backpack's contents into the inventory of an open Sophisticated Storage container.
 */
package xyz.valvaria.woldsvaults.integration.sophisticatedstorage;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

import xyz.valvaria.woldsvaults.api.util.BackpackUtils;

public class StorageContainerDeposit {
    public static void deposit(ServerPlayer player, StorageContainerMenuBase<?> menu, ItemStack backpack) {
        // The inventory of the storage that the open menu shows.
        InventoryHandler storage = menu.getStorageWrapper().getInventoryHandler();
        BackpackUtils.deposit(player, backpack, stack -> {
            // Slots are tried in order until the stack is empty or the slots run out. insertItem
            // with simulate false stores items and returns the leftover, which is offered to the
            // next slot. For example, 64 items with slot 0 taking 20 and slot 1 taking 44 stops
            // after slot 1.
            for (int slot = 0; slot < storage.getSlots() && !stack.m_41619_(); slot++) {
                stack = storage.insertItem(slot, stack, false);
            }
            // The leftover, which is empty when everything fitted.
            return stack;
        });
    }
}
