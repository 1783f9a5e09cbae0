/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.init;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public final class ModNetwork {
    public static final Map<Object, List<Object>> SENT = new LinkedHashMap<>();

    public static void send(Object message, PacketDistributor.PacketTarget target) {
        SENT.computeIfAbsent(target, key -> new ArrayList<>()).add(message);
    }

    public static void sendTo(Object message, ServerPlayer player) {
        SENT.computeIfAbsent(player, key -> new ArrayList<>()).add(message);
    }
}
