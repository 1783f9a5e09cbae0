/*
 * Reads the radius of a ClassicRingsCrystalLayout stored on a layout modification item, for an
 * integer filter rule compared with AT_LEAST. Stacks that are not such items, or whose layout is
 * missing or of another type, give null.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.joseph.vaultfilters.attributes.abstracts.IntAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicRingsCrystalLayout;
import xyz.valvaria.woldsvaults.items.LayoutModificationItem;

public class EtchedLayoutRingsAttribute extends IntAttribute {

    public EtchedLayoutRingsAttribute(Integer value) {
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

            if(layout instanceof ClassicRingsCrystalLayout classicLayout) {
                // This layout type exposes its radius directly, so no accessor cast is needed,
                // unlike the circle and spiral attributes.
                return classicLayout.getRadius();
            }

        }
        return null;
    }

    @Override
    public String getTranslationKey() {
        return "etched_layout_rings_radius";
    }
}
