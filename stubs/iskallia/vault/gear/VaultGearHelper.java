/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear;

import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeInstance;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public final class VaultGearHelper {
    public static final Map<VaultGearAttribute<?>, Attribute> VANILLA_ATTRIBUTES = new HashMap<>();

    public static Map<Attribute, AttributeModifier> getModifiers(UUID id, Stream<VaultGearAttributeInstance<?>> instances) {
        Map<Attribute, Double> totals = new LinkedHashMap<>();
        instances.forEach(instance -> {
            Attribute attribute = VANILLA_ATTRIBUTES.get(instance.getAttribute());
            if (attribute != null && instance.getValue() instanceof Number value) {
                totals.merge(attribute, value.doubleValue(), Double::sum);
            }
        });
        Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();
        totals.forEach((attribute, amount) -> modifiers.put(attribute, new AttributeModifier(id, "Vault gear", amount)));
        return modifiers;
    }
}
