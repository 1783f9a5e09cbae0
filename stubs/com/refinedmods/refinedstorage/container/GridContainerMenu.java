/* Stand-in for Refined Storage: only what the mod uses; not shipped with the mod. */
package com.refinedmods.refinedstorage.container;

import com.refinedmods.refinedstorage.api.network.grid.IGrid;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public abstract class GridContainerMenu extends AbstractContainerMenu {
    private final IGrid grid;

    protected GridContainerMenu(MenuType<?> type, int containerId, IGrid grid) {
        super(type, containerId);
        this.grid = grid;
    }

    public IGrid getGrid() {
        return grid;
    }
}
