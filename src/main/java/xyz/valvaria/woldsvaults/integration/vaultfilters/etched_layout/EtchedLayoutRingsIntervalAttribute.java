/*
 * Reads the ring interval of a ClassicRingsCrystalLayout held by a layout modification item, for
 * an integer filter rule compared with AT_LEAST. It shares the lookup path of the rings radius
 * attribute and differs only in the getter and the translation key.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.joseph.vaultfilters.attributes.abstracts.IntAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicRingsCrystalLayout;
import xyz.valvaria.woldsvaults.items.LayoutModificationItem;

public class EtchedLayoutRingsIntervalAttribute extends IntAttribute {

    public EtchedLayoutRingsIntervalAttribute(Integer value) {
        super(value);
    }

    protected NumComparator getComparator() {
        return NumComparator.AT_LEAST;
    }

    @Override
    public Integer getValue(ItemStack itemStack) {
        if(itemStack.m_41720_() instanceof LayoutModificationItem) {
            // An empty result from getLayout becomes null here, and the next check turns that into
            // the null return.
            CrystalLayout layout = LayoutModificationItem.getLayout(itemStack).orElse(null);

            if(layout == null) {
                return null;
            }

            if(layout instanceof ClassicRingsCrystalLayout classicLayout) {
                return classicLayout.getRingInterval();
            }

        }
        return null;
    }

    @Override
    public String getTranslationKey() {
        return "etched_layout_rings_interval";
    }
}
