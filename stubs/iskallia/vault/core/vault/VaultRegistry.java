/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault;

import iskallia.vault.core.data.key.registry.SupplierRegistry;
import iskallia.vault.core.vault.objective.Objective;

public final class VaultRegistry {
    public static final SupplierRegistry<Objective> OBJECTIVE = new SupplierRegistry<>();
}
