/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.network.message;

import net.minecraft.core.BlockPos;

public record MonolithIgniteMessage(BlockPos pos) {
}
