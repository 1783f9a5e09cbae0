/*
 * Reads the frequency of a ClassicWaveCrystalLayout on a layout modification item as a decimal
 * filter attribute. It is the only wave attribute built on DoubleAttribute, so its configured
 * value and its result are Double rather than Integer.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.joseph.vaultfilters.attributes.abstracts.DoubleAttribute;
import net.joseph.vaultfilters.attributes.abstracts.IntAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicWaveCrystalLayout;
import xyz.valvaria.woldsvaults.items.LayoutModificationItem;

public class EtchedLayoutWaveFrequencyAttribute extends DoubleAttribute {

    public EtchedLayoutWaveFrequencyAttribute(Double value) {
        super(value);
    }

    /**
     * The comparison mode comes from IntAttribute's NumComparator and is set to AT_LEAST, as in
     * the integer attributes.
     */
    protected IntAttribute.NumComparator getComparator() {
        return IntAttribute.NumComparator.AT_LEAST;
    }

    @Override
    public Double getValue(ItemStack itemStack) {
        if(itemStack.m_41720_() instanceof LayoutModificationItem) {
            CrystalLayout layout = LayoutModificationItem.getLayout(itemStack).orElse(null);

            if(layout == null) {
                return null;
            }

            if(layout instanceof ClassicWaveCrystalLayout classicLayout) {
                // getFrequency's result is returned as the Double value. Any other item or layout
                // gives null.
                return classicLayout.getFrequency();
            }

        }
        return null;
    }

    @Override
    public String getTranslationKey() {
        return "etched_layout_wave_frequency";
    }
}
