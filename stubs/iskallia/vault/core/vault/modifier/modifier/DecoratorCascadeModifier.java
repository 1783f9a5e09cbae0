/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault.modifier.modifier;

import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.modifier.spi.VaultModifier;
import iskallia.vault.core.world.storage.VirtualWorld;
import net.minecraft.resources.ResourceLocation;

public abstract class DecoratorCascadeModifier extends VaultModifier<Double> {
    protected DecoratorCascadeModifier(ResourceLocation id, double radius) {
        super(id, radius);
    }

    public abstract void cascadeUnopenedChestsAround(Vault vault, VirtualWorld world, int stacks);
}
