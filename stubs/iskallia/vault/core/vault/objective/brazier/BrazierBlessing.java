/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault.objective.brazier;

import iskallia.vault.core.vault.modifier.spi.VaultModifier;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public record BrazierBlessing(ResourceLocation modifierId, int stacks, BrazierHeatTier tier) {
    public Optional<VaultModifier<?>> modifier() {
        return Optional.ofNullable(VaultModifier.REGISTRY.get(modifierId));
    }
}
