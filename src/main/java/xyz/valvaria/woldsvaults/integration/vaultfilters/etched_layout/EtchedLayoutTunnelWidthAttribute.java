/*
 * Reads the width of a ClassicTunnelCrystalLayout stored on a layout modification item, for an
 * integer filter rule compared with AT_LEAST. Other items, missing layouts and other layout types
 * all produce null.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.joseph.vaultfilters.attributes.abstracts.IntAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicTunnelCrystalLayout;
import xyz.valvaria.woldsvaults.items.LayoutModificationItem;

public class EtchedLayoutTunnelWidthAttribute extends IntAttribute {

    public EtchedLayoutTunnelWidthAttribute(Integer value) {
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

            if(layout instanceof ClassicTunnelCrystalLayout classicLayout) {
                // Only the width is read here. The height and branch interval of the same layout
                // are matched by separate attribute classes.
                return classicLayout.getWidth();
            }

        }
        return null;
    }

    @Override
    public String getTranslationKey() {
        return "etched_layout_tunnel_width";
    }
}
