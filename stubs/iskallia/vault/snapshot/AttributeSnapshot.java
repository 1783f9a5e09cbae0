/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.snapshot;

import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeInstance;
import iskallia.vault.gear.attribute.type.VaultGearAttributeTypeMerger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AttributeSnapshot {
    public final Map<UUID, List<VaultGearAttributeInstance<?>>> sources = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T, V> V getAttributeValue(VaultGearAttribute<T> attribute, VaultGearAttributeTypeMerger<T, V> merger) {
        V value = merger.getBaseValue();
        for (List<VaultGearAttributeInstance<?>> instances : sources.values()) {
            for (VaultGearAttributeInstance<?> instance : instances) {
                if (instance.getAttribute() == attribute) {
                    value = merger.merge(value, (T) instance.getValue());
                }
            }
        }
        return value;
    }
}
