/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault;

import iskallia.vault.core.data.DataObject;
import iskallia.vault.core.data.key.FieldKey;
import iskallia.vault.core.vault.player.Listeners;

public class Vault extends DataObject {
    public static final FieldKey<Listeners> LISTENERS = new FieldKey<>();
    public static final FieldKey<VaultLevel> LEVEL = new FieldKey<>();
    public static final FieldKey<Long> SEED = new FieldKey<>();
    public static final FieldKey<Modifiers> MODIFIERS = new FieldKey<>();

    public Vault() {
        set(LISTENERS, new Listeners());
        set(LEVEL, new VaultLevel());
        set(MODIFIERS, new Modifiers());
    }
}
