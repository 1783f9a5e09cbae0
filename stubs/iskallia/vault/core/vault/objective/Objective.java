/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault.objective;

import iskallia.vault.core.data.DataObject;
import iskallia.vault.core.data.key.SupplierKey;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.player.Listener;
import iskallia.vault.core.world.storage.VirtualWorld;

public abstract class Objective extends DataObject {
    public abstract SupplierKey<Objective> getKey();

    public abstract void initServer(VirtualWorld world, Vault vault);

    public abstract void tickServer(VirtualWorld world, Vault vault);

    public abstract void tickListener(VirtualWorld world, Vault vault, Listener listener);

    public abstract boolean isActive(VirtualWorld world, Vault vault, Objective objective);
}
