/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.network.message;

import iskallia.vault.core.vault.objective.brazier.BrazierBlessing;
import iskallia.vault.core.vault.objective.brazier.BrazierHeatTier;
import java.util.Optional;

public record ClientboundBrazierTickerMessage(boolean lit, String lighterName, BrazierBlessing blessing,
                                              Optional<BrazierHeatTier> newTier, boolean completed) {
    public static ClientboundBrazierTickerMessage lit(String lighterName, BrazierBlessing blessing,
                                                      Optional<BrazierHeatTier> newTier, boolean completed) {
        return new ClientboundBrazierTickerMessage(true, lighterName, blessing, newTier, completed);
    }

    public static ClientboundBrazierTickerMessage wentCold() {
        return new ClientboundBrazierTickerMessage(false, "", null, Optional.empty(), false);
    }
}
