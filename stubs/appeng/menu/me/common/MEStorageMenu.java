/* Stand-in for AE2: only what the mod uses; not shipped with the mod. */
package appeng.menu.me.common;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public abstract class MEStorageMenu extends AbstractContainerMenu {
    protected MEStorageMenu(MenuType<?> type, int containerId) {
        super(type, containerId);
    }
}
