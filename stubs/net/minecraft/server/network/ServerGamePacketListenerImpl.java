/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sentPackets = new ArrayList<>();

    public void m_141995_(Packet<?> packet) {
        sentPackets.add(packet);
    }
}
