/* Stand-in for Vault Filters: only what the mod uses; not shipped with the mod. */
package net.joseph.vaultfilters.attributes.abstracts;

import net.minecraft.world.item.ItemStack;

public abstract class DoubleAttribute extends VaultAttribute<Double> {
    public DoubleAttribute(Double value) {
        super(value);
    }

    protected IntAttribute.NumComparator getComparator() {
        return IntAttribute.NumComparator.EQUAL;
    }

    @Override
    public boolean appliesTo(ItemStack itemStack) {
        Double actual = getValue(itemStack);
        return actual != null && value != null && getComparator().test(actual, value);
    }
}
