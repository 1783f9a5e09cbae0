/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.comparator;

import java.util.Comparator;
import java.util.Optional;

public abstract class VaultGearAttributeComparator<T> {
    public abstract Optional<T> merge(T thisValue, T thatValue);

    public abstract Optional<T> difference(T thisValue, T thatValue);

    public abstract Comparator<T> getComparator();
}
