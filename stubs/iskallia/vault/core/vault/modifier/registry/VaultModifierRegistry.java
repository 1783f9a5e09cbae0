/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault.modifier.registry;

import iskallia.vault.core.vault.modifier.spi.VaultModifier;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public final class VaultModifierRegistry {
    public static Optional<VaultModifier<?>> getOpt(ResourceLocation id) {
        return Optional.ofNullable(VaultModifier.REGISTRY.get(id));
    }
}
