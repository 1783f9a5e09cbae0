/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.container.spi;

import iskallia.vault.block.entity.base.ForgeRecipeTileEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** The menu of a forge station, open on its block entity; the craft request crafts through it. */
public abstract class ForgeRecipeContainer<T extends ForgeRecipeTileEntity> extends AbstractContainerMenu {
    private final T tile;

    protected ForgeRecipeContainer(MenuType<?> type, int windowId, Inventory inventory, T tile) {
        super(type, windowId);
        this.tile = tile;
    }

    public T getTile() {
        return tile;
    }

    @Override
    public boolean m_6875_(Player player) {
        return tile != null && !tile.m_58901_();
    }
}
