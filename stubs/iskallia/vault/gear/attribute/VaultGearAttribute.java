/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.attribute;

import iskallia.vault.gear.attribute.config.ConfigurableAttributeGenerator;
import iskallia.vault.gear.attribute.type.VaultGearAttributeType;
import iskallia.vault.gear.comparator.VaultGearAttributeComparator;
import iskallia.vault.gear.reader.VaultGearModifierReader;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class VaultGearAttribute<T> extends ForgeRegistryEntry<VaultGearAttribute<?>> {
    private final VaultGearAttributeType<T> type;
    private final ConfigurableAttributeGenerator<T, ?> generator;
    private final VaultGearModifierReader<T> reader;
    private final VaultGearAttributeComparator<T> comparator;

    public VaultGearAttribute(ResourceLocation registryName, VaultGearAttributeType<T> type, ConfigurableAttributeGenerator<T, ?> generator,
                              VaultGearModifierReader<T> reader, VaultGearAttributeComparator<T> comparator) {
        setRegistryName(registryName);
        this.type = type;
        this.generator = generator;
        this.reader = reader;
        this.comparator = comparator;
    }

    public VaultGearAttributeType<T> getType() {
        return type;
    }

    public ConfigurableAttributeGenerator<T, ?> getGenerator() {
        return generator;
    }

    public VaultGearModifierReader<T> getReader() {
        return reader;
    }

    public VaultGearAttributeComparator<T> getAttributeComparator() {
        return comparator;
    }
}
