/*
 * Applies a backpack contents update sent by the server to the client. The handler queues work
 * that stores the new contents under the backpack's UUID, refreshes the contents tooltip, and then
 * refreshes the wrapper of every backpack item the local player carries.
 */
package xyz.valvaria.woldsvaults.client.network;

import iskallia.vault.util.InventoryUtil;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackStorage;
import net.p3pp3rf1y.sophisticatedcore.client.render.ClientStorageContentsTooltip;

import xyz.valvaria.woldsvaults.api.util.BackpackUtils;
import xyz.valvaria.woldsvaults.network.packets.ClientboundBackpackContentsRefreshPacket;

public class BackpackContentsRefreshPacketHandler {
	public static void handle(ClientboundBackpackContentsRefreshPacket pkt, Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context ctx = context.get();
		ctx.enqueueWork(() -> {
			// The contents are stored first so that the tooltip and wrapper refreshes below read
			// the new contents.
			BackpackStorage.get().setBackpackContents(pkt.backpackUuid(), pkt.backpackContents());
			// try to refresh the tooltip contents on the client; failures are ignored
			try {
				ClientStorageContentsTooltip.refreshContents();
			} catch (Throwable ignored) {
			}
			// then refresh wrappers for backpacks in player inventory
			LocalPlayer player = Minecraft.m_91087_().f_91074_;
			// With no local player, the storage update still stands and only the wrapper refresh
			// is skipped.
			if (player == null)
				return;
			InventoryUtil.findAllItems(player).forEach(itemAccess -> {
				if (itemAccess.getItem() instanceof BackpackItem) {
					BackpackUtils.refreshWrapper(itemAccess.getStack(), pkt.backpackUuid());
				}
			});
		});
		// The packet is marked handled at once, before the queued work runs.
		ctx.setPacketHandled(true);
	}
}
