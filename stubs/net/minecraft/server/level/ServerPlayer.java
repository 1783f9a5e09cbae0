/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private static final EntityType<ServerPlayer> TYPE = new EntityType<>((type, level) -> new ServerPlayer((ServerLevel) level));

    public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

    public ServerPlayer(ServerLevel level) {
        super(TYPE, level);
    }
}
