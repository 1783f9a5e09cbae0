/* Stand-in for Vault Filters: only what the mod uses; not shipped with the mod. */
package net.joseph.vaultfilters.attributes.abstracts;

import net.minecraft.world.item.ItemStack;

public abstract class DoubleAttribute {
    protected final Double value;

    public DoubleAttribute(Double value) {
        this.value = value;
    }

    public abstract Double getValue(ItemStack itemStack);

    public abstract String getTranslationKey();

    protected IntAttribute.NumComparator getComparator() {
        return IntAttribute.NumComparator.EQUAL;
    }

    public boolean appliesTo(ItemStack itemStack) {
        Double actual = getValue(itemStack);
        return actual != null && value != null && getComparator().test(actual, value);
    }
}
