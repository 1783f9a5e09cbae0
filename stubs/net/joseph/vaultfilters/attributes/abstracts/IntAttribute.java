/* Stand-in for Vault Filters: only what the mod uses; not shipped with the mod. */
package net.joseph.vaultfilters.attributes.abstracts;

import net.minecraft.world.item.ItemStack;

public abstract class IntAttribute extends VaultAttribute<Integer> {
    public IntAttribute(Integer value) {
        super(value);
    }

    protected NumComparator getComparator() {
        return NumComparator.EQUAL;
    }

    @Override
    public boolean appliesTo(ItemStack itemStack) {
        Integer actual = getValue(itemStack);
        return actual != null && value != null && getComparator().test(actual, value);
    }

    public enum NumComparator {
        EQUAL,
        AT_LEAST;

        public boolean test(double actual, double target) {
            return this == AT_LEAST ? actual >= target : actual == target;
        }
    }
}
