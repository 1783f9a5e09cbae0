/*
 * Deposits a backpack's contents into the network behind an open Refined Storage grid; a grid
 * without a network takes nothing.
 */
package xyz.valvaria.woldsvaults.integration.refinedstorage;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.container.GridContainerMenu;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.api.util.BackpackUtils;

public class RefinedStorageBackpackDeposit {
    public static void deposit(ServerPlayer player, GridContainerMenu menu, ItemStack backpack) {
        INetwork network = menu.getGrid().getNetwork();
        if (network != null) {
            BackpackUtils.deposit(player, backpack, stack -> network.insertItem(stack, stack.m_41613_(), Action.PERFORM));
        }
    }
}
