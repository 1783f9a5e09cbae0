/*
 * Reads the half length of a classic spiral layout held by a layout modification item as an
 * integer filter attribute compared with AT_LEAST. getValue checks the item first, then looks up
 * the layout, then checks the layout type before reading the value.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout;

import iskallia.vault.item.crystal.layout.ClassicSpiralCrystalLayout;
import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.joseph.vaultfilters.attributes.abstracts.IntAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.items.LayoutModificationItem;
import xyz.valvaria.woldsvaults.mixins.vaulthunters.accessors.ClassicSpiralCrystalLayoutAccessor;

public class EtchedLayoutSpiralAttribute extends IntAttribute {

    public EtchedLayoutSpiralAttribute(Integer value) {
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

            if(layout instanceof ClassicSpiralCrystalLayout classicLayout) {
                // The half length is read through the accessor interface cast. A layout of any
                // other shape skips this step and falls through to the final null.
                return ((ClassicSpiralCrystalLayoutAccessor) classicLayout).getHalfLength();
            }

        }
        return null;
    }

    @Override
    public String getTranslationKey() {
        return "etched_layout_spiral_value";
    }
}
