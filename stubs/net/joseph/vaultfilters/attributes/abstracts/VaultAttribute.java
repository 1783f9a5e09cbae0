/* Stand-in for Vault Filters: only what the mod uses; not shipped with the mod. */
package net.joseph.vaultfilters.attributes.abstracts;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.world.item.ItemStack;

public abstract class VaultAttribute<V> {
    public static final Map<String, VaultAttribute<?>> ATTRIBUTES = new LinkedHashMap<>();

    protected final V value;
    private Function<V, ? extends VaultAttribute<V>> factory;

    protected VaultAttribute(V value) {
        this.value = value;
    }

    public abstract V getValue(ItemStack itemStack);

    public abstract String getTranslationKey();

    public abstract boolean appliesTo(ItemStack itemStack);

    public void register(Function<V, ? extends VaultAttribute<V>> factory) {
        this.factory = factory;
        ATTRIBUTES.put(getTranslationKey(), this);
    }

    /** The attribute a filter rule takes from an example stack: its value read from the stack, or null when it has none. */
    public VaultAttribute<V> readFrom(ItemStack itemStack) {
        V read = getValue(itemStack);
        return read == null ? null : factory.apply(read);
    }
}
