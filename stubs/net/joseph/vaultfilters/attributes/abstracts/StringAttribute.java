/* Stand-in for Vault Filters: only what the mod uses; not shipped with the mod. */
package net.joseph.vaultfilters.attributes.abstracts;

import net.minecraft.world.item.ItemStack;

public abstract class StringAttribute {
    protected final String value;

    public StringAttribute(String value) {
        this.value = value;
    }

    public abstract String getValue(ItemStack itemStack);

    public abstract String getTranslationKey();

    public boolean appliesTo(ItemStack itemStack) {
        String actual = getValue(itemStack);
        return actual != null && actual.equals(value);
    }
}
