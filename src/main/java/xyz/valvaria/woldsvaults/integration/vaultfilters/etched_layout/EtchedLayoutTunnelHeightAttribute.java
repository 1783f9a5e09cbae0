/*
 * Reads the height of a ClassicTunnelCrystalLayout stored on a layout modification item, for an
 * integer filter rule compared with AT_LEAST. Height, width and branch interval each have their
 * own attribute class built on this same lookup.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.joseph.vaultfilters.attributes.abstracts.IntAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicTunnelCrystalLayout;
import xyz.valvaria.woldsvaults.items.LayoutModificationItem;

public class EtchedLayoutTunnelHeightAttribute extends IntAttribute {

    public EtchedLayoutTunnelHeightAttribute(Integer value) {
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

            // Layouts that are not tunnels fail this pattern match and reach the trailing null
            // return.
            if(layout instanceof ClassicTunnelCrystalLayout classicLayout) {
                return classicLayout.getHeight();
            }

        }
        return null;
    }

    @Override
    public String getTranslationKey() {
        return "etched_layout_tunnel_height";
    }
}
