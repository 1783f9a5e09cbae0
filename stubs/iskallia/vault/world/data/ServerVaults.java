/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.world.data;

import iskallia.vault.core.vault.Vault;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.level.Level;

public final class ServerVaults {
    public static final Map<Level, Vault> VAULTS = new WeakHashMap<>();

    public static Optional<Vault> get(Level level) {
        return Optional.ofNullable(VAULTS.get(level));
    }
}
