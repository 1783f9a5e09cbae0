/* Stand-in for Forge 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int containerCounter;

    /** Opens the menu on the server, then, as the client does on the open packet, builds its menu and screen. */
    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // Uses one static counter for all players, where Forge uses each player's own; ids cycle 1
        // to 100.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, new Inventory(player), player);
        // Forge first closes any open menu; this does not.
        player.f_36096_ = menu;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraData.m_130064_(pos);
        openOnClient(menu.m_6772_(), menu, provider, extraData);
    }

    private static <T extends AbstractContainerMenu> void openOnClient(MenuType<T> type, AbstractContainerMenu serverMenu, MenuProvider provider, FriendlyByteBuf extraData) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer local = minecraft.f_91074_;
        MenuScreens.getScreenFactory(type).ifPresent(factory -> {
            Inventory inventory = new Inventory(local);
            T menu = type.create(serverMenu.f_38840_, inventory, extraData);
            minecraft.f_91080_ = factory.m_96214_(menu, inventory, provider.m_5446_());
            local.f_36096_ = menu;
            serverMenu.clientMenu = menu;
            serverMenu.m_38946_();
        });
    }
}
