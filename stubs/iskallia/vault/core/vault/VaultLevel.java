/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault;

import iskallia.vault.core.data.DataObject;
import iskallia.vault.core.data.key.FieldKey;

public class VaultLevel extends DataObject {
    public static final FieldKey<Integer> VALUE = new FieldKey<>();
}
