/*
 * Reads an integer stored under the "value" key on a layout modification item, without decoding
 * its layout, for a filter rule compared with AT_LEAST.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout;

import net.joseph.vaultfilters.attributes.abstracts.IntAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.items.LayoutModificationItem;

public class EtchedLayoutValueAttribute extends IntAttribute {

    public EtchedLayoutValueAttribute(Integer value) {
        super(value);
    }

    protected NumComparator getComparator() {
        return NumComparator.AT_LEAST;
    }

    @Override
    public Integer getValue(ItemStack itemStack) {
        // The key check guards the read, so a stack that lacks "value" gives null instead of
        // whatever m_128451_ returns for a missing key.
        if(itemStack.m_41720_() instanceof LayoutModificationItem && itemStack.m_41784_().m_128441_("value")) {
            return itemStack.m_41784_().m_128451_("value");
        }
        return null;
    }

    @Override
    public String getTranslationKey() {
        return "etched_layout_value";
    }
}
