/*
 * Reads the branch interval of a ClassicTunnelCrystalLayout on a layout modification item as an
 * integer filter attribute, with AT_LEAST as the comparison mode. Any stack without such a layout
 * yields null.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout;

import iskallia.vault.item.crystal.layout.CrystalLayout;

import net.joseph.vaultfilters.attributes.abstracts.IntAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicTunnelCrystalLayout;
import xyz.valvaria.woldsvaults.items.LayoutModificationItem;

public class EtchedLayoutTunnelIntervalAttribute extends IntAttribute {

    public EtchedLayoutTunnelIntervalAttribute(Integer value) {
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
                // The value matched is getBranchInterval. The height and width of the same layout
                // are read by sibling attribute classes.
                return classicLayout.getBranchInterval();
            }

        }
        return null;
    }

    @Override
    public String getTranslationKey() {
        return "etched_layout_tunnel_interval";
    }
}
