/*
 * Turns the vertices of a classic polygon layout stored on a layout modification item into text so
 * that a string filter attribute can match them. No comparator is chosen here, so matching is left
 * to StringAttribute.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters.etched_layout;

import iskallia.vault.item.crystal.layout.ClassicPolygonCrystalLayout;
import iskallia.vault.item.crystal.layout.CrystalLayout;

import java.util.Arrays;

import net.joseph.vaultfilters.attributes.abstracts.StringAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.items.LayoutModificationItem;
import xyz.valvaria.woldsvaults.mixins.vaulthunters.accessors.ClassicPolygonCrystalLayoutAccessor;

public class EtchedLayoutPolygonAttribute extends StringAttribute {

    public EtchedLayoutPolygonAttribute(String value) {
        super(value);
    }

    @Override
    public String getValue(ItemStack itemStack) {
        if(itemStack.m_41720_() instanceof LayoutModificationItem) {
            CrystalLayout layout = LayoutModificationItem.getLayout(itemStack).orElse(null);

            if(layout == null) {
                return null;
            }

            if(layout instanceof ClassicPolygonCrystalLayout classicPolygonCrystalLayout) {
                // Arrays.toString writes the vertex array as bracketed, comma-separated elements,
                // so two elements a and b become "[a, b]". A configured value must use exactly
                // that form to match.
                return Arrays.toString(((ClassicPolygonCrystalLayoutAccessor) classicPolygonCrystalLayout).getVertices());
            }

        }
        return null;
    }

    @Override
    public String getTranslationKey() {
        return "etched_layout_polygon_value";
    }
}
