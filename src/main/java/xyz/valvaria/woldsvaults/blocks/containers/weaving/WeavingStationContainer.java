/*
 * The weaving station's menu: it holds the station block entity it is open on, whose recipe
 * types the screen's recipe grid lists. The client builds it from the block position the server
 * sends along.
 */
package xyz.valvaria.woldsvaults.blocks.containers.weaving;

import iskallia.vault.container.spi.ForgeRecipeContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import xyz.valvaria.woldsvaults.blocks.tiles.WeavingStationTileEntity;
import xyz.valvaria.woldsvaults.init.ModContainers;

public class WeavingStationContainer extends ForgeRecipeContainer<WeavingStationTileEntity> {
    public WeavingStationContainer(int windowId, Inventory inv, FriendlyByteBuf buf) {
        this(windowId, inv, inv.f_35978_.f_19853_.m_7702_(buf.m_130135_()) instanceof WeavingStationTileEntity station ? station : null);
    }

    public WeavingStationContainer(int windowId, Inventory inv, WeavingStationTileEntity tile) {
        super(ModContainers.WEAVING_STATION_CONTAINER, windowId, inv, tile);
    }
}
