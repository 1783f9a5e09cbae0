/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.data;

import iskallia.vault.core.data.key.FieldKey;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public abstract class DataObject {
    private final Map<FieldKey<?>, Object> values = new HashMap<>();

    public <T> void set(FieldKey<T> key, T value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(FieldKey<T> key) {
        return (T) values.get(key);
    }

    public <T> T getOr(FieldKey<T> key, T defaultValue) {
        T value = get(key);
        return value != null ? value : defaultValue;
    }

    public <T> void ifPresent(FieldKey<T> key, Consumer<T> action) {
        T value = get(key);
        if (value != null) {
            action.accept(value);
        }
    }
}
