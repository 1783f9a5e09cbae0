/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault.player;

import iskallia.vault.core.vault.objective.Objective;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Listeners {
    private final Map<UUID, Listener> listeners = new LinkedHashMap<>();

    public void add(Listener listener) {
        listeners.put(listener.id, listener);
    }

    public int getObjectivePriority(UUID playerId, Objective objective) {
        Listener listener = listeners.get(playerId);
        return listener == null ? -1 : listener.getPriority(objective);
    }

    public Iterable<Listener> getAll() {
        return listeners.values();
    }
}
