/*
 * Boolean game rules by id, and the sync of their current values to players: the values go out in
 * a SyncMessage, whose client side copies them into the client's game rules.
 */
package xyz.valvaria.woldsvaults.api.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import xyz.valvaria.woldsvaults.client.network.GameRulesSyncHandler;
import xyz.valvaria.woldsvaults.init.ModNetwork;

public class GameruleHelper {
    /**
     * Returns the boolean rule whose id equals the given one, or null when none matches; if
     * several matched, the first one visited would win.
     */
    public static GameRules.Key<GameRules.BooleanValue> getBooleanRule(String id) {
        List<GameRules.Key<GameRules.BooleanValue>> found = new ArrayList<>();
        visitBooleanRules(key -> {
            if (key.m_46328_().equals(id)) {
                found.add(key);
            }
        });
        return found.isEmpty() ? null : found.get(0);
    }

    public static void syncGameRules(ServerLevel level, List<ServerPlayer> players) {
        CompoundTag values = new CompoundTag();
        // Builds one tag keyed by rule id, holding each boolean rule's current value in this
        // level, so every player gets a full snapshot rather than only the changed rules.
        visitBooleanRules(key -> values.m_128379_(key.m_46328_(), level.m_46469_().m_46170_(key).m_46223_()));
        // The same tag goes to each listed player; an empty list sends nothing.
        players.forEach(player -> ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncMessage(values)));
    }

    private static void visitBooleanRules(Consumer<GameRules.Key<GameRules.BooleanValue>> action) {
        // Only the boolean visit is overridden, so rules of other types never reach the action.
        GameRules.m_46164_(new GameRules.GameRuleTypeVisitor() {
            @Override
            public void m_6891_(GameRules.Key<GameRules.BooleanValue> key, GameRules.Type<GameRules.BooleanValue> type) {
                action.accept(key);
            }
        });
    }

    public record SyncMessage(CompoundTag values) {
        public static void encode(SyncMessage message, FriendlyByteBuf buffer) {
            // The tag is the whole payload; decode must read back exactly what is written here.
            buffer.m_130079_(message.values);
        }

        public static SyncMessage decode(FriendlyByteBuf buffer) {
            return new SyncMessage(buffer.m_130260_());
        }

        public static void handle(SyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // The values are applied in queued work rather than directly in this handler, and the
            // packet is marked handled straight away.
            context.enqueueWork(() -> GameRulesSyncHandler.apply(message.values));
            context.setPacketHandled(true);
        }
    }
}
