/* Stand-in for the vault mod: only what the mod uses; not shipped with the mod. */
package iskallia.vault.config.gear;

import iskallia.vault.gear.attribute.VaultGearModifier;

public class VaultGearTierConfig {
    public enum ModifierAffixTagGroup {
        ;

        public final VaultGearModifier.AffixType affixType;

        ModifierAffixTagGroup(VaultGearModifier.AffixType affixType) {
            this.affixType = affixType;
        }
    }
}
