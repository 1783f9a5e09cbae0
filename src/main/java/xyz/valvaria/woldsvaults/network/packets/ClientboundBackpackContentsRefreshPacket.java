/*
 * Sends a backpack's UUID and its contents tag from the server to a client; decode reads them back
 * in the order encode writes them. handle forwards to BackpackContentsRefreshPacketHandler only on
 * the client distribution, so that handler class is not reached on a dedicated server.
 */
package xyz.valvaria.woldsvaults.network.packets;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;

import xyz.valvaria.woldsvaults.client.network.BackpackContentsRefreshPacketHandler;

public record ClientboundBackpackContentsRefreshPacket(UUID backpackUuid, CompoundTag backpackContents) {
    public static void encode(ClientboundBackpackContentsRefreshPacket packet, FriendlyByteBuf packetBuffer) {
        packetBuffer.m_130077_(packet.backpackUuid);
        packetBuffer.m_130079_(packet.backpackContents);
    }

    public static ClientboundBackpackContentsRefreshPacket decode(FriendlyByteBuf packetBuffer) {
        return new ClientboundBackpackContentsRefreshPacket(packetBuffer.m_130259_(), packetBuffer.m_130260_());
    }

    public static void handle(ClientboundBackpackContentsRefreshPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        // On any other distribution this method does nothing.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            BackpackContentsRefreshPacketHandler.handle(packet, contextSupplier);
        }

    }
}
