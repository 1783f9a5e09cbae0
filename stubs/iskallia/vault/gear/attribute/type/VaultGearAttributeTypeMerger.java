/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.gear.attribute.type;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public class VaultGearAttributeTypeMerger<T, V> {
    private final Supplier<V> base;
    private final BiFunction<V, T, V> merge;

    public VaultGearAttributeTypeMerger(Supplier<V> base, BiFunction<V, T, V> merge) {
        this.base = base;
        this.merge = merge;
    }

    public static VaultGearAttributeTypeMerger<Float, Float> floatSum() {
        return new VaultGearAttributeTypeMerger<>(() -> 0.0F, Float::sum);
    }

    public static <T> VaultGearAttributeTypeMerger<T, List<T>> asList() {
        return new VaultGearAttributeTypeMerger<>(ArrayList::new, (list, value) -> {
            list.add(value);
            return list;
        });
    }

    public V getBaseValue() {
        return base.get();
    }

    public V merge(V merged, T value) {
        return merge.apply(merged, value);
    }
}
