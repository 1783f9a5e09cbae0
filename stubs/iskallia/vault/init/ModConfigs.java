/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.init;

import iskallia.vault.config.AbilitiesConfig;
import iskallia.vault.config.ColorsConfig;
import iskallia.vault.config.MonolithConfig;
import iskallia.vault.config.VaultModifierPoolsConfig;
import iskallia.vault.config.VaultRecyclerConfig;

public final class ModConfigs {
    public static ColorsConfig COLORS = new ColorsConfig();
    public static AbilitiesConfig ABILITIES = new AbilitiesConfig();
    public static MonolithConfig MONOLITH = new MonolithConfig();
    public static VaultModifierPoolsConfig VAULT_MODIFIER_POOLS = new VaultModifierPoolsConfig();
    public static VaultRecyclerConfig VAULT_RECYCLER = new VaultRecyclerConfig();
}
