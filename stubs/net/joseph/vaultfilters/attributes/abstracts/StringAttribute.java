/* Stand-in for Vault Filters: only what the mod uses; not shipped with the mod. */
package net.joseph.vaultfilters.attributes.abstracts;

import net.minecraft.world.item.ItemStack;

public abstract class StringAttribute extends VaultAttribute<String> {
    public StringAttribute(String value) {
        super(value);
    }

    @Override
    public boolean appliesTo(ItemStack itemStack) {
        String actual = getValue(itemStack);
        return actual != null && actual.equals(value);
    }
}
