/*
 * Finds registered gear attributes whose generator configuration matches a given class, and reads
 * one attribute's summed value out of an attribute snapshot as a Float or Double. The two static
 * methods are independent of each other.
 */
package xyz.valvaria.woldsvaults.api.util;

import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeRegistry;
import iskallia.vault.gear.attribute.type.VaultGearAttributeTypeMerger;
import iskallia.vault.snapshot.AttributeSnapshot;

import java.util.List;
import java.util.function.Predicate;

public class VaultGearAttributeHelper {

    public static List<VaultGearAttribute<?>> getAllRegisteredAttributes(Predicate<VaultGearAttribute<?>> attributePredicate, Class<?> targetConfigClass) {
        return VaultGearAttributeRegistry.getRegistry().getValues().stream()
                .filter(attributePredicate)
                .filter(attr -> {
                    // Attributes without a generator have no configuration class to test, so they
                    // are dropped rather than dereferenced.
                    if (attr == null || attr.getGenerator() == null) return false;

                    Class<?> configClass = attr.getGenerator().getConfigurationObjectClass();
                    // isAssignableFrom also accepts subclasses, so a configuration class extending
                    // targetConfigClass passes the filter.
                    return configClass != null && targetConfigClass.isAssignableFrom(configClass);
                }).toList();
    }

    public static <T> Number resolveSnapshotValue(AttributeSnapshot snapshot, VaultGearAttribute<T> attr) {
        // The raw cast lets the float-sum merger be passed for an attribute of any type T.
        Object val = snapshot.getAttributeValue(attr, (VaultGearAttributeTypeMerger) VaultGearAttributeTypeMerger.floatSum());
        if (val instanceof Number num) {
            if (num instanceof Float) {
                return num.floatValue();
            } else if (num instanceof Double) {
                return num.doubleValue();
            }
        }
        // Integer, Long or any non-number result falls back to 0f.
        return 0f;
    }
}
