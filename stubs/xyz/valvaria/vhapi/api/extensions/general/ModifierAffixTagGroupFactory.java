/* Stand-in for the vhapi API mod: only what the mod uses; not shipped with the mod. */
package xyz.valvaria.vhapi.api.extensions.general;

import iskallia.vault.config.gear.VaultGearTierConfig;
import iskallia.vault.gear.attribute.VaultGearModifier;
import xyz.valvaria.vhapi.api.extensions.EnumExtender;

public class ModifierAffixTagGroupFactory {
    public static final ModifierAffixTagGroupFactory INSTANCE = new ModifierAffixTagGroupFactory();

    public VaultGearTierConfig.ModifierAffixTagGroup createForAffixType(String name, VaultGearModifier.AffixType type) {
        return EnumExtender.extend(VaultGearTierConfig.ModifierAffixTagGroup.class, name, type);
    }
}
