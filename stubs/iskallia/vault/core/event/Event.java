/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class Event<T> {
    private final List<Entry<T>> entries;
    private final Predicate<T> filter;

    public Event() {
        this.entries = new ArrayList<>();
        this.filter = data -> true;
    }

    protected Event(Event<T> parent, Predicate<T> filter) {
        this.entries = parent.entries;
        this.filter = parent.filter.and(filter);
    }

    public void register(Object owner, Consumer<T> listener) {
        entries.add(new Entry<>(owner, filter, listener));
    }

    public T invoke(T data) {
        for (Entry<T> entry : new ArrayList<>(entries)) {
            if (entry.filter().test(data)) {
                entry.listener().accept(data);
            }
        }
        return data;
    }

    private record Entry<T>(Object owner, Predicate<T> filter, Consumer<T> listener) {
    }
}
