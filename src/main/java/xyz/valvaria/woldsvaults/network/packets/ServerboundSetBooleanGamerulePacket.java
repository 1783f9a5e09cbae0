/*
 * Lets a client ask the server to set a boolean game rule by its key name; the key is sent as a
 * string, followed by the value. On the server, only a sender passing the level-2 check can make
 * the change. The key must also resolve to a rule through GameruleHelper. After the value is set,
 * GameruleHelper.syncGameRules runs.
 */
package xyz.valvaria.woldsvaults.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.network.NetworkEvent;

import xyz.valvaria.woldsvaults.api.util.GameruleHelper;

public record ServerboundSetBooleanGamerulePacket(String ruleKey, boolean value) {
    public static void encode(ServerboundSetBooleanGamerulePacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.ruleKey);
        buf.writeBoolean(msg.value);
    }

    public static ServerboundSetBooleanGamerulePacket decode(FriendlyByteBuf buf) {
        return new ServerboundSetBooleanGamerulePacket(buf.m_130277_(), buf.readBoolean());
    }

    public static void handle(ServerboundSetBooleanGamerulePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            if(sender == null) return;

            // Security: only players with permission level 2 may change gamerules
            if(sender.m_20310_(2)) {
                MinecraftServer server = sender.m_20194_();
                if(server == null) return;


                // A null result, for a key GameruleHelper does not resolve, drops the request
                // without any reply.
                GameRules.Key<GameRules.BooleanValue> key = GameruleHelper.getBooleanRule(msg.ruleKey);
                if(key != null) {
                    server.m_129900_().m_46170_(key).m_46246_(msg.value, server);
                    // Runs after the set, so the sync sees the updated value.
                    GameruleHelper.syncGameRules(server.m_129783_(), server.m_6846_().m_11314_());
                }

            }
        });
        // Marked handled whether or not the change was allowed.
        ctx.setPacketHandled(true);
    }
}
