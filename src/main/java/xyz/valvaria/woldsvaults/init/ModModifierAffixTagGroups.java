/*
 * Creates three modifier affix tag groups through the shared factory when the class loads, each
 * bound to one affix type: one for prefixes, one for suffixes, and TRAIT for implicit modifiers.
 */
package xyz.valvaria.woldsvaults.init;

import iskallia.vault.config.gear.VaultGearTierConfig;
import iskallia.vault.gear.attribute.VaultGearModifier;

import xyz.valvaria.vhapi.api.extensions.general.ModifierAffixTagGroupFactory;

public class ModModifierAffixTagGroups {
    public static final VaultGearTierConfig.ModifierAffixTagGroup UNUSUAL_PREFIX = ModifierAffixTagGroupFactory.INSTANCE.createForAffixType("UNUSUAL_PREFIX", VaultGearModifier.AffixType.PREFIX);
    public static final VaultGearTierConfig.ModifierAffixTagGroup UNUSUAL_SUFFIX = ModifierAffixTagGroupFactory.INSTANCE.createForAffixType("UNUSUAL_SUFFIX", VaultGearModifier.AffixType.SUFFIX);
    public static final VaultGearTierConfig.ModifierAffixTagGroup TRAIT = ModifierAffixTagGroupFactory.INSTANCE.createForAffixType("TRAIT", VaultGearModifier.AffixType.IMPLICIT);

    /**
     * Calling this only loads the class, which runs the field initializers above.
     */
    public static void init() {}
}
