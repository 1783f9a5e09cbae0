/* Stand-in for Minecraft 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_142572_() {
        return server;
    }

    /**
     * Only calls m_46463_, whereas Minecraft's level tick also runs weather, time and chunks.
     */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        m_46463_();
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof ServerPlayer player) {
                players.add(player);
            }
        }
        return players;
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        ClientboundLevelParticlesPacket packet = new ClientboundLevelParticlesPacket(particle, x, y, z, (float) xDist, (float) yDist, (float) zDist, (float) speed, count);
        int sent = 0;
        for (ServerPlayer player : m_6907_()) {
            // Measures from the player's exact position, where Minecraft measures from their
            // block.
            if (player.m_20275_(x, y, z) < 32.0 * 32.0) {
                player.f_8906_.m_141995_(packet);
                sent++;
            }
        }
        return sent;
    }
}
