/* Stand-in for Forge 1.18.2: only what the mod uses; not shipped with the mod. */
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;

public class NetworkHooks {
    private static int containerCounter;

    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        containerCounter = containerCounter % 100 + 1;
        player.f_36096_ = provider.m_7208_(containerCounter, new Inventory(player), player);
    }
}
