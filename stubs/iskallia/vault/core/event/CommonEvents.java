/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.event;

import iskallia.vault.core.event.common.BlockUseEvent;
import iskallia.vault.core.event.common.MonolithUpdateEvent;
import iskallia.vault.core.event.common.ObjectivePieceGenerationEvent;
import iskallia.vault.core.event.common.ObjectiveTargetEvent;

public final class CommonEvents {
    public static final ObjectivePieceGenerationEvent OBJECTIVE_PIECE_GENERATION = new ObjectivePieceGenerationEvent();
    public static final BlockUseEvent BLOCK_USE = new BlockUseEvent();
    public static final MonolithUpdateEvent MONOLITH_UPDATE = new MonolithUpdateEvent();
    public static final ObjectiveTargetEvent OBJECTIVE_TARGET = new ObjectiveTargetEvent();
}
