/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.attribute;

public class VaultGearAttributeInstance<T> {
    private final VaultGearAttribute<T> attribute;
    private final T value;

    public VaultGearAttributeInstance(VaultGearAttribute<T> attribute, T value) {
        this.attribute = attribute;
        this.value = value;
    }

    public static <T> VaultGearAttributeInstance<T> cast(VaultGearAttribute<T> attribute, Object value) {
        return new VaultGearAttributeInstance<>(attribute, attribute.getType().cast(value));
    }

    public VaultGearAttribute<T> getAttribute() {
        return attribute;
    }

    public T getValue() {
        return value;
    }
}
