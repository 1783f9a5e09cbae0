/* Stand-in for AE2: only what the mod uses; not shipped with the mod. */
package appeng.menu.me.common;

import appeng.api.storage.ITerminalHost;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public abstract class MEStorageMenu extends AbstractContainerMenu {
    private final ITerminalHost host;

    protected MEStorageMenu(MenuType<?> type, int containerId, ITerminalHost host) {
        super(type, containerId);
        this.host = host;
    }

    public ITerminalHost getHost() {
        return host;
    }
}
