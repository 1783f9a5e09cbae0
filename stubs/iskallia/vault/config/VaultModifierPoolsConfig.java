/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.config;

import iskallia.vault.core.vault.modifier.spi.VaultModifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import net.minecraft.resources.ResourceLocation;

public class VaultModifierPoolsConfig {
    public final Map<ResourceLocation, NavigableMap<Integer, List<VaultModifier<?>>>> pools = new HashMap<>();

    public List<VaultModifier<?>> getRandom(ResourceLocation poolId, int level, Random random) {
        NavigableMap<Integer, List<VaultModifier<?>>> byLevel = pools.get(poolId);
        Map.Entry<Integer, List<VaultModifier<?>>> entry = byLevel == null ? null : byLevel.floorEntry(level);
        if (entry == null || entry.getValue().isEmpty()) {
            return List.of();
        }
        return List.of(entry.getValue().get(random.nextInt(entry.getValue().size())));
    }
}
