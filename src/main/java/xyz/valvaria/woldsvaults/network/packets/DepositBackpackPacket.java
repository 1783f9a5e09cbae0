/*
 * Asks the server to empty a backpack that has a deposit upgrade into the container the player has
 * open. The client sends a slot index, and the server resolves the backpack from the Curios slot
 * or from that slot of its own open menu. The destination is chosen by menu type: an Applied
 * Energistics storage menu, a Refined Storage grid, or a Sophisticated storage menu. Failing
 * those, any other non-backpack menu that has slots is used.
 */
package xyz.valvaria.woldsvaults.network.packets;

import appeng.menu.me.common.MEStorageMenu;

import com.refinedmods.refinedstorage.container.GridContainerMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.common.gui.BackpackContainer;
import net.p3pp3rf1y.sophisticatedbackpacks.upgrades.deposit.DepositUpgradeWrapper;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;

import xyz.valvaria.woldsvaults.api.util.BackpackUtils;
import xyz.valvaria.woldsvaults.integration.appliedenergistics.AppliedEnergisticsBackpackDeposit;
import xyz.valvaria.woldsvaults.integration.refinedstorage.RefinedStorageBackpackDeposit;
import xyz.valvaria.woldsvaults.integration.sophisticatedstorage.StorageContainerDeposit;

public class DepositBackpackPacket {
    private final int slot; // -1 = Curios backpack

    public DepositBackpackPacket(int slot) {
        this.slot = slot;
    }

    public static void encode(DepositBackpackPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.slot);
    }

    public static DepositBackpackPacket decode(FriendlyByteBuf buf) {
        return new DepositBackpackPacket(buf.m_130242_());
    }

    public static void handle(DepositBackpackPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            // Get server-side menu (authoritative)
            AbstractContainerMenu menu = player.f_36096_;

            // Starts empty, so a lookup that finds nothing fails the item check below.
            ItemStack backpack = ItemStack.f_41583_;

            if (msg.slot == -1) {
                // Curios slot
                backpack = BackpackUtils.getCuriosBackpack(player);
            } else {
                // Indexes outside the server menu's slot list are rejected. -1 is handled above,
                // so any other negative index is dropped here.
                if (msg.slot < 0 || msg.slot >= menu.f_38839_.size()) {
                    return;
                }
                backpack = menu.m_38853_(msg.slot).m_7993_();
            }

            if(backpack.m_41619_() && msg.slot >= 0) {
                backpack = menu.m_38853_(msg.slot).m_7993_();
            }

            // Anything that isn't a backpack item, an empty stack included, ends the handler.
            if (!(backpack.m_41720_() instanceof BackpackItem)) return;

            if (!BackpackUtils.hasUpgradeOfType(DepositUpgradeWrapper.class, backpack)) return;

            // Order matters: the specific storage menus are tested before the generic branch at
            // the end, which would otherwise take them.
            if (menu instanceof MEStorageMenu meStorageMenu) {
                AppliedEnergisticsBackpackDeposit.deposit(player, meStorageMenu, backpack);
            } else if (menu instanceof GridContainerMenu gridContainerMenu) {
                RefinedStorageBackpackDeposit.deposit(player, gridContainerMenu, backpack);
            } else if (menu instanceof StorageContainerMenuBase<?> storageContainerMenuBase && !(menu instanceof BackpackContainer)) {
                StorageContainerDeposit.deposit(player, storageContainerMenuBase, backpack);
            }
            else if (!(menu instanceof BackpackContainer) && !menu.f_38839_.isEmpty()) {
                // Passes the whole slot list, 0 as the start and the slot count as the end; for
                // example, a menu with 63 slots passes 0 and 63.
                BackpackUtils.depositInventoryToMenu(backpack, menu, 0, menu.f_38839_.size(), player);
            }

        });
        context.setPacketHandled(true);
    }
}
