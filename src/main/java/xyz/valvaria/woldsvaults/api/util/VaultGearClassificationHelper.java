/*
 * Modifier counts of the mod's gear classifications.
 */
package xyz.valvaria.woldsvaults.api.util;

import iskallia.vault.gear.VaultGearRarity;

public class VaultGearClassificationHelper {
    /**
     * A map rolls as many modifiers as the first gear count its rarity gives.
     */
    public static int getMapModifierCount(VaultGearRarity rarity) {
        return rarity.values[0];
    }
}
