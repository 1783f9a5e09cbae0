/* Stand-in for AE2: only what the mod uses; not shipped with the mod. */
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEItemKey;
import java.util.HashMap;
import java.util.Map;

/** An ME network's storage, holding any amount of each key. */
public class MEStorage {
    public final Map<AEItemKey, Long> stored = new HashMap<>();

    public long insert(AEItemKey what, long amount, Actionable mode, IActionSource source) {
        if (mode == Actionable.MODULATE) {
            stored.merge(what, amount, Long::sum);
        }
        return amount;
    }
}
