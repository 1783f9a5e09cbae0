/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.data.key;

import iskallia.vault.core.Version;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

public final class SupplierKey<T> {
    private final String id;
    private final Class<T> type;
    private final TreeMap<Version, Supplier<? extends T>> factories = new TreeMap<>();

    private SupplierKey(String id, Class<T> type) {
        this.id = id;
        this.type = type;
    }

    public static <T> SupplierKey<T> of(String id, Class<T> type) {
        return new SupplierKey<>(id, type);
    }

    public String getId() {
        return id;
    }

    public SupplierKey<T> with(Version version, Supplier<? extends T> factory) {
        factories.put(version, factory);
        return this;
    }

    public T create(Version version) {
        Map.Entry<Version, Supplier<? extends T>> entry = factories.floorEntry(version);
        return entry == null ? null : type.cast(entry.getValue().get());
    }
}
