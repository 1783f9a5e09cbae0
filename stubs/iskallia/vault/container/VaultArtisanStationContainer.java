/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.container;

import iskallia.vault.gear.modification.GearModificationAction;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class VaultArtisanStationContainer extends AbstractContainerMenu {
    protected VaultArtisanStationContainer(int containerId) {
        super(null, containerId);
    }

    public abstract GearModificationAction.Stock stockView();
}
