/*
 * Reads the length of a ClassicWaveCrystalLayout stored on a layout modification item, for an
 * integer filter rule compared with AT_LEAST. Stacks that are other items, carry no layout, or
 * hold a layout of a different shape yield null.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.joseph.vaultfilters.attributes.abstracts.IntAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicWaveCrystalLayout;
import xyz.valvaria.woldsvaults.items.LayoutModificationItem;

public class EtchedLayoutWaveLengthAttribute extends IntAttribute {

    public EtchedLayoutWaveLengthAttribute(Integer value) {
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
                // Only the wave length is read here. Amplitude and frequency have their own
                // attribute classes.
                return classicLayout.getLength();
            }

        }
        return null;
    }

    @Override
    public String getTranslationKey() {
        return "etched_layout_wave_length";
    }
}
