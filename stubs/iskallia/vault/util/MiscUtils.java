/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.util;

import java.util.Optional;
import java.util.function.Function;

public final class MiscUtils {
    public static <T> Optional<Float> getFloatValueRange(float value, Optional<T> min, Optional<T> max, Function<T, Float> getter) {
        if (min.isEmpty() || max.isEmpty()) {
            return Optional.empty();
        }
        float low = getter.apply(min.get());
        float high = getter.apply(max.get());
        if (high <= low) {
            return Optional.empty();
        }
        return Optional.of(Math.max(0.0F, Math.min(1.0F, (value - low) / (high - low))));
    }
}
