/*
 * The vault salvager's menu: the player's inventory and hotbar slots, below the salvager's input
 * and output slots and progress arrow, and the salvager block entity it is open on, whose progress
 * it syncs to the client. The client builds it from the block position the server sends along.
 */
package xyz.valvaria.woldsvaults.blocks.containers;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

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
        // Menu slot 36 is the salvager's input, above the arrow; 37 and 38 are its outputs, right
        // of it, and take nothing put in.
        this.m_38897_(new SlotItemHandler(tileEntity.getItems(), 0, 19, 26));
        for (int i = 1; i < 3; i++) {
            this.m_38897_(new SlotItemHandler(tileEntity.getItems(), i, 26 + i * 18, 49) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return false;
                }
            });
        }
        this.m_38884_(tileEntity.getDataAccess());
    }

    public VaultSalvagerTileEntity getTileEntity() {
        return this.tileEntity;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-clicking moves a player's stack into the input and a salvager's stack back to the
        // player.
        Slot slot = this.m_38853_(index);
        ItemStack stack = slot.m_7993_();
        ItemStack moved = stack.m_41777_();
        if (!(index < 36 ? this.m_38903_(stack, 36, 37, false) : this.m_38903_(stack, 0, 36, true))) {
            return ItemStack.f_41583_;
        }
        slot.m_5852_(stack);
        return moved;
    }

    @Override
    public boolean m_6875_(Player player) {
        return !this.tileEntity.m_58901_();
    }
}
