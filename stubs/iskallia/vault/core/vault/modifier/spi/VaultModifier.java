/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.core.vault.modifier.spi;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public abstract class VaultModifier<T> {
    public static final Map<ResourceLocation, VaultModifier<?>> REGISTRY = new HashMap<>();

    private final ResourceLocation id;
    protected final T properties;

    protected VaultModifier(ResourceLocation id, T properties) {
        this.id = id;
        this.properties = properties;
    }

    public ResourceLocation getId() {
        return id;
    }
}
