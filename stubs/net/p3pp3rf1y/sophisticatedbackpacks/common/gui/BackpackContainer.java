/* Stand-in for Sophisticated Backpacks: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedbackpacks.common.gui;

import net.minecraft.world.inventory.MenuType;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;

public abstract class BackpackContainer extends StorageContainerMenuBase<IBackpackWrapper> {
    protected BackpackContainer(MenuType<?> type, int containerId, IBackpackWrapper backpackWrapper) {
        super(type, containerId, backpackWrapper);
    }
}
