/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.attribute.config;

import iskallia.vault.gear.reader.VaultGearModifierReader;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import net.minecraft.network.chat.MutableComponent;

public abstract class ConfigurableAttributeGenerator<T, C> {
    public abstract Class<C> getConfigurationObjectClass();

    public abstract T generateRandomValue(C object, Random random);

    public abstract MutableComponent getConfigRangeDisplay(VaultGearModifierReader<T> reader, C min, C max);

    public MutableComponent getConfigRangeDisplay(VaultGearModifierReader<T> reader, C object) {
        return getConfigRangeDisplay(reader, object, object);
    }

    public MutableComponent getConfigDisplay(VaultGearModifierReader<T> reader, C object) {
        return getConfigRangeDisplay(reader, object);
    }

    public abstract Optional<T> getMinimumValue(List<C> configurations);

    public abstract Optional<T> getMaximumValue(List<C> configurations);

    public abstract Optional<Float> getRollPercentage(T value, List<C> configurations);
}
