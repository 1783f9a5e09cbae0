/*
 * The vault salvager's menu: the player's inventory and hotbar slots, below the salvager's
 * progress arrow, and the salvager block entity it is open on. The client builds it from the
 * block position the server sends along.
 */
package xyz.valvaria.woldsvaults.blocks.containers;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.blocks.tiles.VaultSalvagerTileEntity;
import xyz.valvaria.woldsvaults.init.ModContainers;

public class VaultSalvagerContainer extends AbstractContainerMenu {
    private final VaultSalvagerTileEntity tileEntity;

    public VaultSalvagerContainer(int windowId, Inventory inv, FriendlyByteBuf buf) {
        this(windowId, inv, (VaultSalvagerTileEntity) inv.f_35978_.f_19853_.m_7702_(buf.m_130135_()));
    }

    public VaultSalvagerContainer(int windowId, Inventory inv, VaultSalvagerTileEntity tileEntity) {
        super(ModContainers.VAULT_SALVAGER_CONTAINER, windowId);
        this.tileEntity = tileEntity;
        // Inventory indices 9..35 are the three main rows, 0..8 the hotbar.
        for (int i = 0; i < 36; i++) {
            this.m_38897_(new Slot(inv, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 83 + i / 9 * 18 : 141));
        }
    }

    public VaultSalvagerTileEntity getTileEntity() {
        return this.tileEntity;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-clicking moves nothing: the menu has only the player's own slots.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return !this.tileEntity.m_58901_();
    }
}
