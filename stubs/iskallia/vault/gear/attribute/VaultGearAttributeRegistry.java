/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.attribute;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public final class VaultGearAttributeRegistry {
    private static final VaultGearAttributeRegistry INSTANCE = new VaultGearAttributeRegistry();

    private final Map<ResourceLocation, VaultGearAttribute<?>> attributes = new LinkedHashMap<>();

    public static VaultGearAttributeRegistry getRegistry() {
        return INSTANCE;
    }

    public static void register(VaultGearAttribute<?> attribute) {
        INSTANCE.attributes.put(attribute.getRegistryName(), attribute);
    }

    public static VaultGearAttribute<?> getAttribute(ResourceLocation id) {
        return INSTANCE.attributes.get(id);
    }

    public Collection<VaultGearAttribute<?>> getValues() {
        return attributes.values();
    }
}
