/*
 * Reads the amplitude of a ClassicWaveCrystalLayout on a layout modification item, for an integer
 * filter rule compared with AT_LEAST. The length and frequency of the same wave layout are exposed
 * by separate attributes through the same lookup path.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.joseph.vaultfilters.attributes.abstracts.IntAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicWaveCrystalLayout;
import xyz.valvaria.woldsvaults.items.LayoutModificationItem;

public class EtchedLayoutWaveAmplitudeAttribute extends IntAttribute {

    public EtchedLayoutWaveAmplitudeAttribute(Integer value) {
        super(value);
    }

    protected NumComparator getComparator() {
        return NumComparator.AT_LEAST;
    }

    @Override
    public Integer getValue(ItemStack itemStack) {
        if(itemStack.m_41720_() instanceof LayoutModificationItem) {
            CrystalLayout layout = LayoutModificationItem.getLayout(itemStack).orElse(null);

            if(layout == null) {
                return null;
            }

            if(layout instanceof ClassicWaveCrystalLayout classicLayout) {
                // Layouts that are not waves fail this match and fall through to the final null.
                return classicLayout.getAmplitude();
            }

        }
        return null;
    }

    @Override
    public String getTranslationKey() {
        return "etched_layout_wave_amplitude";
    }
}
