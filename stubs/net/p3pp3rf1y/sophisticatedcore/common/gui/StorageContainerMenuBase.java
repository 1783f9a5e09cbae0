/* Stand-in for Sophisticated Core: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public abstract class StorageContainerMenuBase<S> extends AbstractContainerMenu {
    protected StorageContainerMenuBase(MenuType<?> type, int containerId) {
        super(type, containerId);
    }
}
