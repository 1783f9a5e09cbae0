/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.item.crystal;

import java.util.Optional;

public class CrystalData {
    private final Objective objective;

    public CrystalData(Objective objective) {
        this.objective = objective;
    }

    public Objective getObjective() {
        return objective;
    }

    public interface Objective {
        Optional<Integer> getColor(float time);
    }
}
