/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.attribute;

import iskallia.vault.gear.attribute.config.ConfigurableAttributeGenerator;
import iskallia.vault.gear.attribute.type.VaultGearAttributeType;
import iskallia.vault.gear.reader.VaultGearModifierReader;
import net.minecraft.resources.ResourceLocation;

public class VaultGearAttribute<T> {
    private final ResourceLocation registryName;
    private final VaultGearAttributeType<T> type;
    private final ConfigurableAttributeGenerator<T, ?> generator;
    private final VaultGearModifierReader<T> reader;

    public VaultGearAttribute(ResourceLocation registryName, VaultGearAttributeType<T> type,
                              ConfigurableAttributeGenerator<T, ?> generator, VaultGearModifierReader<T> reader) {
        this.registryName = registryName;
        this.type = type;
        this.generator = generator;
        this.reader = reader;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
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
}
