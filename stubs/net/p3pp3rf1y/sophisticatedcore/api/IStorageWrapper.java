/* Stand-in for Sophisticated Core: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedcore.api;

import java.util.Optional;
import java.util.UUID;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

public interface IStorageWrapper {
    InventoryHandler getInventoryHandler();

    UpgradeHandler getUpgradeHandler();

    Optional<UUID> getContentsUuid();

    void onContentsNbtUpdated();
}
