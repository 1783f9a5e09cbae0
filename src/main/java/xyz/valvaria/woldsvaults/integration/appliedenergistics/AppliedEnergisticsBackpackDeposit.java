/*
 * Deposits a backpack's contents into the ME network behind an open AE2 terminal.
 */
package xyz.valvaria.woldsvaults.integration.appliedenergistics;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEItemKey;
import appeng.api.storage.MEStorage;
import appeng.menu.me.common.MEStorageMenu;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.api.util.BackpackUtils;

public class AppliedEnergisticsBackpackDeposit {
    public static void deposit(ServerPlayer player, MEStorageMenu menu, ItemStack backpack) {
        // The storage of the ME network that the terminal's host gives access to.
        MEStorage storage = menu.getHost().getInventory();
        BackpackUtils.deposit(player, backpack, stack -> {
            // MODULATE makes the insert real, and the call returns how many items were stored.
            // Shrinking the stack by that count leaves only what did not fit, so 64 offered and 40
            // stored leaves 24.
            stack.m_41774_((int) storage.insert(AEItemKey.of(stack), stack.m_41613_(), Actionable.MODULATE, IActionSource.ofPlayer(player)));
            return stack;
        });
    }
}
