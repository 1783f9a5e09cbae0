/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.init;

import iskallia.vault.VaultMod;
import iskallia.vault.network.message.ForgeCraftRequestMessage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    public static final Map<Object, List<Object>> SENT = new LinkedHashMap<>();
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(VaultMod.id("network"), () -> "1", "1"::equals, "1"::equals);

    static {
        CHANNEL.registerMessage(0, ForgeCraftRequestMessage.class, ForgeCraftRequestMessage::encode, ForgeCraftRequestMessage::decode,
                ForgeCraftRequestMessage::handle);
    }

    public static void send(Object message, PacketDistributor.PacketTarget target) {
        SENT.computeIfAbsent(target, key -> new ArrayList<>()).add(message);
    }

    public static void sendTo(Object message, ServerPlayer player) {
        SENT.computeIfAbsent(player, key -> new ArrayList<>()).add(message);
    }
}
