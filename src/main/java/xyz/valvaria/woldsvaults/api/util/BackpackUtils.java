/*
 * Helpers for Sophisticated Backpacks: the backpack worn in a Curios slot, the upgrade check, the
 * deposit of a backpack's contents into an open menu or the storage behind it (after which the
 * player's client gets the backpack's new contents), and the client-side wrapper refresh.
 */
package xyz.valvaria.woldsvaults.api.util;

import java.util.UUID;
import java.util.function.UnaryOperator;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackStorage;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapperLookup;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

import xyz.valvaria.woldsvaults.init.ModNetwork;
import xyz.valvaria.woldsvaults.network.packets.ClientboundBackpackContentsRefreshPacket;

public class BackpackUtils {
    public static ItemStack getCuriosBackpack(ServerPlayer player) {
        return CuriosApi.getCuriosHelper().findFirstCurio(player, stack -> stack.m_41720_() instanceof BackpackItem)
                .map(SlotResult::stack).orElse(ItemStack.f_41583_);
    }

    public static boolean hasUpgradeOfType(Class<?> upgradeType, ItemStack backpack) {
        return BackpackWrapperLookup.get(backpack)
                .map(wrapper -> wrapper.getUpgradeHandler().getSlotWrappers().values().stream().anyMatch(upgradeType::isInstance))
                .orElse(false);
    }

    public static void depositInventoryToMenu(ItemStack backpack, AbstractContainerMenu menu, int from, int to, ServerPlayer player) {
        deposit(player, backpack, stack -> {
            for (int slot = from; slot < to && !stack.m_41619_(); slot++) {
                if (!(menu.m_38853_(slot).f_40218_ instanceof Inventory)) {
                    stack = menu.m_38853_(slot).m_150659_(stack);
                }
            }
            return stack;
        });
    }

    /** Hands each of the backpack's stacks to the target, keeps what it hands back and sends the new contents to the player. */
    public static void deposit(ServerPlayer player, ItemStack backpack, UnaryOperator<ItemStack> target) {
        BackpackWrapperLookup.get(backpack).ifPresent(wrapper -> {
            InventoryHandler inventory = wrapper.getInventoryHandler();
            for (int slot = 0; slot < inventory.getSlots(); slot++) {
                ItemStack stack = inventory.getStackInSlot(slot);
                if (!stack.m_41619_()) {
                    inventory.setStackInSlot(slot, target.apply(stack.m_41777_()));
                }
            }
            wrapper.getContentsUuid().ifPresent(uuid -> ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                    new ClientboundBackpackContentsRefreshPacket(uuid, BackpackStorage.get().getOrCreateBackpackContents(uuid))));
        });
    }

    public static void refreshWrapper(ItemStack backpack, UUID backpackUuid) {
        BackpackWrapperLookup.get(backpack)
                .filter(wrapper -> wrapper.getContentsUuid().filter(backpackUuid::equals).isPresent())
                .ifPresent(IStorageWrapper::onContentsNbtUpdated);
    }
}
