/*
 * Creates one gear classification named MAP whose modifier count is supplied by the method
 * reference VaultGearClassificationHelper::getMapModifierCount; init only forces the class to
 * load.
 */
package xyz.valvaria.woldsvaults.init;

import iskallia.vault.gear.VaultGearClassification;

import xyz.valvaria.vhapi.api.extensions.gear.VaultGearClassificationFactory;
import xyz.valvaria.woldsvaults.api.util.VaultGearClassificationHelper;

public class ModVaultGearClassifications {
    public static final VaultGearClassification MAP = VaultGearClassificationFactory.INSTANCE.create("MAP", VaultGearClassificationHelper::getMapModifierCount);

    public static void init() {

    }
}
