/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.server;

import java.util.function.BooleanSupplier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this);

    public GameRules m_129900_() {
        return overworld.m_46469_();
    }

    /** One server tick: the level ticks, then each player's open menu sends its changes to the client. */
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        overworld.m_8793_(hasTimeLeft);
        playerList.m_11314_().stream().filter(player -> player.f_36096_ != null).forEach(player -> player.f_36096_.m_38946_());
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public PlayerList m_6846_() {
        return playerList;
    }
}
