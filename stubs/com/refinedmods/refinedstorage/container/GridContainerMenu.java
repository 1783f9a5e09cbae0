/* Stand-in for Refined Storage: only what the mod uses; not shipped with the mod. */
package com.refinedmods.refinedstorage.container;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public abstract class GridContainerMenu extends AbstractContainerMenu {
    protected GridContainerMenu(MenuType<?> type, int containerId) {
        super(type, containerId);
    }
}
