/*
 * Reads the map tier from vault gear so that a filter rule can compare it with a configured
 * integer. getValue decodes the gear data on the stack and takes the first MAP_TIER value, and
 * getComparator selects AT_LEAST as the comparison mode.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters;

import iskallia.vault.gear.data.VaultGearData;
import iskallia.vault.gear.item.VaultGearItem;

import net.joseph.vaultfilters.attributes.abstracts.IntAttribute;
import net.minecraft.world.item.ItemStack;

import xyz.valvaria.woldsvaults.init.ModGearAttributes;

public class MapTierAttribute extends IntAttribute {

    public MapTierAttribute(Integer value) {
        super(value);
    }

    protected NumComparator getComparator() {
        return NumComparator.AT_LEAST;
    }

    @Override
    public Integer getValue(ItemStack itemStack) {
        // Any other item returns null before VaultGearData.read is reached, so stacks that are not
        // gear are never decoded.
        if (!(itemStack.m_41720_() instanceof VaultGearItem)) {
            return null;
        } else {
            VaultGearData data = VaultGearData.read(itemStack);
            if (data.hasAttribute(ModGearAttributes.MAP_TIER)) {
                // hasAttribute guards this lookup, and an empty Optional still becomes null.
                return data.getFirstValue(ModGearAttributes.MAP_TIER).orElse(null);
            } else {
                return null;
            }
        }
    }

    @Override
    public String getTranslationKey() {
        return "map_tier";
    }
}
