/*
 * Helpers that bring up the mod's game for tests and move players in and out of it. Every helper
 * reaches the server through start, directly or through overworld, so any of them can be called
 * first. join makes a server player, adds it to the overworld and to the player list, then sets up
 * a client local player with the same UUID on a separate client level. openScreen needs that local
 * player, because it copies the used block into the client level before building the menu and
 * screen. leave undoes the two additions join made on the server side.
 */
package xyz.valvaria.woldsvaults;

import java.util.UUID;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Starts the mod once through the stand-in loader and lets players join its server and client. */
public final class TestGame {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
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
        // The position fields are set before the entity is added to the level, so the player
        // enters the level at x, y, z.
        ServerPlayer player = new ServerPlayer(level);
        player.x = x;
        player.y = y;
        player.z = z;
        level.m_7967_(player);
        start().m_6846_().m_11314_().add(player);
        // The client gets its own anonymous Level built with true, apart from the server level; it
        // starts without the server's blocks, which openScreen copies in one position at a time.
        LocalPlayer local = new LocalPlayer(new Level(true) {
        });
        // The local player shares the server player's UUID, so code that matches players by UUID
        // treats the two as the same player.
        local.uuid = player.m_142081_();
        // This replaces the client's local player, so after a second join only the newest player
        // is the local one.
        Minecraft.m_91087_().f_91074_ = local;
        return player;
    }

    /** The player uses the block; the client builds its menu (the server's level standing in) and opens its screen. */
    public static <T extends AbstractContainerMenu> AbstractContainerScreen<T> openScreen(ServerPlayer player, BlockPos pos, MenuType<T> type, Inventory inventory) {
        BlockState state = overworld().m_8055_(pos);
        // The server's block state at pos is copied into the client level, with flags 3, before
        // the block is used, so client-side code that reads that position sees the same block.
        Minecraft.m_91087_().f_91074_.f_19853_.m_7731_(pos, state, 3);
        // The block is used on the server level with the main hand and a null hit result.
        state.m_60734_().m_6227_(state, overworld(), pos, player, InteractionHand.MAIN_HAND, null);
        // The container id is read after the block was used, so it is the id of whatever menu that
        // use opened for the player. The extra data is a fresh buffer that holds only pos.
        T menu = type.create(player.f_36096_.f_38840_, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
        // orElseThrow fails when no screen factory is registered for the type. The title comes
        // from the block entity at pos cast to MenuProvider, so that block entity must exist and
        // be a MenuProvider.
        return MenuScreens.getScreenFactory(type).orElseThrow().m_96214_(menu, inventory, ((MenuProvider) overworld().m_7702_(pos)).m_5446_());
    }

    public static void leave(ServerPlayer player) {
        // Removes the player from the player list and from the level's entities, the two places
        // join added it; the client's local player is left unchanged.
        start().m_6846_().m_11314_().remove(player);
        overworld().entities.remove(player);
    }

    /**
     * Package-private, so only tests in this package can use it.
     */
    static UUID uuidOf(ServerPlayer player) {
        return player.m_142081_();
    }
}
