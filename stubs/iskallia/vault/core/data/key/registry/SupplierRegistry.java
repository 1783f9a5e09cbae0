/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.data.key.registry;

import iskallia.vault.core.data.key.SupplierKey;
import java.util.HashMap;
import java.util.Map;

public class SupplierRegistry<T> {
    private final Map<String, SupplierKey<T>> keys = new HashMap<>();

    public SupplierRegistry<T> add(SupplierKey<T> key) {
        keys.put(key.getId(), key);
        return this;
    }

    public SupplierKey<T> getKey(String id) {
        return keys.get(id);
    }
}
