/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault.player;

import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.objective.Objective;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public class Listener {
    public final UUID id;
    public ServerPlayer player;
    private final List<Objective> objectives = new ArrayList<>();

    public Listener(UUID id) {
        this.id = id;
    }

    public int getPriority(Objective objective) {
        return objectives.indexOf(objective);
    }

    public void addObjective(Vault vault, Objective objective) {
        if (!objectives.contains(objective)) {
            objectives.add(objective);
        }
    }

    public Optional<ServerPlayer> getPlayer() {
        return Optional.ofNullable(player);
    }
}
