/* Stand-in for Sophisticated Core: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public abstract class StorageContainerMenuBase<S extends IStorageWrapper> extends AbstractContainerMenu {
    private final S storageWrapper;

    protected StorageContainerMenuBase(MenuType<?> type, int containerId, S storageWrapper) {
        super(type, containerId);
        this.storageWrapper = storageWrapper;
    }

    public S getStorageWrapper() {
        return storageWrapper;
    }
}
