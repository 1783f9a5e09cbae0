/*
 * Exposes the radius of a classic circle layout held by a layout modification item as an integer
 * filter attribute. getValue reads the layout from the stack, and getComparator selects AT_LEAST
 * for comparison with the configured value.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout;

import iskallia.vault.item.crystal.layout.ClassicCircleCrystalLayout;
import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.joseph.vaultfilters.attributes.abstracts.IntAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.items.LayoutModificationItem;
import xyz.valvaria.woldsvaults.mixins.vaulthunters.accessors.ClassicCircleCrystalLayoutAccessor;

public class EtchedLayoutCircleAttribute extends IntAttribute {

    public EtchedLayoutCircleAttribute(Integer value) {
        super(value);
    }

    protected NumComparator getComparator() {
        return NumComparator.AT_LEAST;
    }

    @Override
    public Integer getValue(ItemStack itemStack) {
        // Every failure path ends in null: a different item, no stored layout, or a layout of
        // another shape.
        if(itemStack.m_41720_() instanceof LayoutModificationItem) {
            CrystalLayout layout = LayoutModificationItem.getLayout(itemStack).orElse(null);

            if(layout == null) {
                return null;
            }

            if(layout instanceof ClassicCircleCrystalLayout classicLayout) {
                // The radius is reached by casting the layout to the accessor interface, not
                // through a getter on the layout class.
                return ((ClassicCircleCrystalLayoutAccessor) classicLayout).getRadius();
            }

        }
        return null;
    }

    @Override
    public String getTranslationKey() {
        return "etched_layout_circle_value";
    }
}
