package xyz.valvaria.woldsvaults;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Starts the mod once through the stand-in loader and lets players join its server and client. */
public final class TestGame {
    private TestGame() {
    }

    public static MinecraftServer start() {
        ModLoader.launch();
        return ServerLifecycleHooks.getCurrentServer();
    }

    public static ServerLevel overworld() {
        return start().m_129783_();
    }

    /** A player joins the server at the position and becomes the client's local player. */
    public static ServerPlayer join(double x, double y, double z) {
        ServerLevel level = overworld();
        ServerPlayer player = new ServerPlayer(level);
        player.x = x;
        player.y = y;
        player.z = z;
        level.m_7967_(player);
        start().m_6846_().m_11314_().add(player);
        LocalPlayer local = new LocalPlayer(new Level(true) {
        });
        local.uuid = player.m_142081_();
        Minecraft.m_91087_().f_91074_ = local;
        return player;
    }

    public static void leave(ServerPlayer player) {
        start().m_6846_().m_11314_().remove(player);
        overworld().entities.remove(player);
    }

    static UUID uuidOf(ServerPlayer player) {
        return player.m_142081_();
    }
}
