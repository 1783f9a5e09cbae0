/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault.player;

import java.util.UUID;

public class Runner extends Listener {
    public Runner(UUID id) {
        super(id);
    }
}
