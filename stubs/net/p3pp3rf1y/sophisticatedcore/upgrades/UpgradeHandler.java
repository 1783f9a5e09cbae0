/* Stand-in for Sophisticated Core: only what the mod uses; not shipped with the mod. */
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.HashMap;
import java.util.Map;

public class UpgradeHandler {
    private final Map<Integer, IUpgradeWrapper> slotWrappers = new HashMap<>();

    public Map<Integer, IUpgradeWrapper> getSlotWrappers() {
        return slotWrappers;
    }
}
