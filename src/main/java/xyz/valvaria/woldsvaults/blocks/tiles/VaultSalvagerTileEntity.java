/*
 * The vault salvager's block entity: it names and opens the salvager's menu and holds the salvage
 * progress, as a fraction that the menu's progress arrow shows; nothing in the mod advances it yet.
 */
package xyz.valvaria.woldsvaults.blocks.tiles;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import xyz.valvaria.woldsvaults.blocks.containers.VaultSalvagerContainer;
import xyz.valvaria.woldsvaults.init.ModBlocks;

public class VaultSalvagerTileEntity extends BlockEntity implements MenuProvider {
    private float progress;

    public VaultSalvagerTileEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.VAULT_SALVAGER_BLOCK_ENTITY_TYPE, pos, state);
    }

    public float getProgressPercent() {
        return this.progress;
    }

    @Override
    public Component m_5446_() {
        return new TextComponent("Vault Salvager");
    }

    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player) {
        return new VaultSalvagerContainer(windowId, inventory, this);
    }
}
