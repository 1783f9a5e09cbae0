/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.extensions.gear;

import iskallia.vault.gear.VaultGearClassification;
import iskallia.vault.gear.VaultGearRarity;
import java.util.function.Function;
import xyz.valvaria.vhapi.api.extensions.EnumExtender;

public class VaultGearClassificationFactory {
    public static final VaultGearClassificationFactory INSTANCE = new VaultGearClassificationFactory();

    public VaultGearClassification create(String name, Function<VaultGearRarity, Integer> modifierCount) {
        return EnumExtender.extend(VaultGearClassification.class, name, modifierCount);
    }
}
